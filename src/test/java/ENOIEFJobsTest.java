/*
 * Runs the registration, unregistration, attribute-copy and logging-configuration jobs through
 * "execute program" commands, as the server's command shell would, and then checks the registry
 * XML, the object attributes or the file each job writes. The helper run sends a command with its
 * $n arguments and fails the test on any error. registry reads back the IEF-RegistryData value.
 * Tests that register must first call addRegistryAndGco, so that the registry object and the GCO
 * it points to exist.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import matrix.db.Context;
import matrix.db.MQLCommand;

/** The jobs of the *_mxJPO programs, run as the server's command shell runs them. */
class ENOIEFJobsTest {

	/**
	 * JUnit builds a new instance for each test method, so every test gets its own Context and
	 * MQLCommand.
	 */
	private final Context context = new Context();
	private final MQLCommand mql = new MQLCommand();

	private String run(String command, String... args) {
		// The error text becomes the assertion message, so a failing command shows why it failed.
		// The single MQLCommand is reused, so its result must be read before the next call.
		assertTrue(mql.executeCommand(context, command, args), mql.getError());
		return mql.getResult();
	}

	private String registry() {
		return run("print bus IEF-GlobalRegistry IEF-GlobalRegistry - select attribute[IEF-RegistryData].value dump");
	}

	private void addRegistryAndGco() {
		// The registry data starts as an empty string, so the first registration becomes the whole
		// value.
		run("add bus IEF-GlobalRegistry IEF-GlobalRegistry - IEF-RegistryData \"\"");
		// Creates type GCO, name G, revision 1. The registrations below refer to this object.
		run("add bus GCO G 1");
	}

	@Test
	void registerIntegrationAddsItToTheRegistry() {
		addRegistryAndGco();
		// The arguments go in this order: integration name, CAD origin, then GCO name, type and
		// revision. The stored element lists type before name.
		run("execute program ENOIEFRegistration -method registerIntegration CAD1 Origin G GCO 1");
		// The job adds lrdDisable false and showInParameterization true even though the command
		// does not pass them.
		assertEquals("<integration><name>CAD1</name><gcoType>GCO</gcoType><gcoName>G</gcoName><gcoRevision>1</gcoRevision>"
				+ "<cadOrigin>Origin</cadOrigin><lrdDisable>false</lrdDisable><showInParameterization>true</showInParameterization>"
				+ "</integration>", registry());
	}

	@Test
	void registerIntegrationFailures() {
		addRegistryAndGco();
		// Only four of the five arguments are given.
		assertFalse(mql.executeCommand(context, "execute program ENOIEFRegistration -method registerIntegration CAD1 Origin G GCO"));
		assertTrue(mql.getError().contains("Following arguments has to be specified"), mql.getError());
		// No GCO is named Missing, so registration fails.
		assertFalse(mql.executeCommand(context, "execute program ENOIEFRegistration -method registerIntegration CAD1 Origin Missing GCO 1"));
		run("execute program ENOIEFRegistration -method registerIntegration CAD1 Origin G GCO 1");
		// The same name with another origin is rejected as a duplicate.
		assertFalse(mql.executeCommand(context, "execute program ENOIEFRegistration -method registerIntegration CAD1 Other G GCO 1"));
		// Splitting on the tag gives one more piece than there are tags. With one element the
		// pieces are "" and the rest, so the length is 2 and the count is 1.
		assertEquals(1, registry().split("<integration>").length - 1);
	}

	@Test
	void unregisterIntegrationKeepsTheOthers() {
		addRegistryAndGco();
		// Unregistering a name that is not registered is not an error; the job returns NOT_FOUND.
		assertEquals("NOT_FOUND", run("execute program ENOIEFUnRegistration -method unregisterIntegration A&B"));
		// Passing the name through $1 keeps "A&B <x>" as one word, with its space and XML special
		// characters intact.
		run("execute program ENOIEFRegistration -method registerIntegration $1 Origin G GCO 1", "A&B <x>");
		run("execute program ENOIEFRegistration -method registerIntegration Other Origin G GCO 1");
		assertEquals("SUCCESS", run("execute program ENOIEFUnRegistration -method unregisterIntegration $1", "A&B <x>"));
		// Other is now the first element, so the A&B element was removed, not just emptied.
		assertTrue(registry().startsWith("<integration><name>Other</name>"), registry());
		assertFalse(registry().contains("A&amp;B"));
		assertEquals("NOT_FOUND", run("execute program ENOIEFUnRegistration -method unregisterIntegration $1", "A&B <x>"));
	}

	@Test
	void copyConfiguredAttributesWritesTheMissingLinesToCustAttributes() {
		// The multi-line value holds the lines a, " b" and c.
		run("add bus GCO From 1 MCADInteg-CADToMxAttribMapping $1 MCADInteg-MxToCADRelAttribMapping r", "a\n b\nc");
		run("add bus GCO To 1 MCADInteg-CADToMxAttribMapping b MCADInteg-MxToCADRelAttribMapping r");
		run("execute program ENOIEFRegistration -method copyConfiguredAttributes GCO From 1 GCO To 1");
		String added = run("print bus GCO To 1 select attribute[Cust-MCADInteg-CADToMxAttribMapping].value dump");
		// The test expects b, despite its leading space, to count as already present in To. The
		// order of the added lines is not fixed.
		assertTrue(added.equals("a\nc") || added.equals("c\na"), added);
		// r is already on To, so nothing is added.
		assertEquals("", run("print bus GCO To 1 select attribute[Cust-MCADInteg-MxToCADRelAttribMapping].value dump"));
		// The mapping attribute on To is left as it was; only the Cust- attribute is written.
		assertEquals("b", run("print bus GCO To 1 select attribute[MCADInteg-CADToMxAttribMapping].value dump"));

		// The target object does not exist, and the error must name it.
		assertFalse(mql.executeCommand(context, "execute program ENOIEFRegistration -method copyConfiguredAttributes GCO From 1 GCO Gone 2"));
		assertTrue(mql.getError().contains("GCO Gone 2"), mql.getError());
	}

	@Test
	void copyOtherAttributesCopiesTheListedAndDefaultOnes() {
		run("add bus GCO From 1 Color red Size big Weight 3 IEF-Pref-IEF-DefaultFolder /d");
		run("add bus GCO To 1 Weight 1");
		// The list is one argument, separated by a comma and a space.
		run("execute program ENOIEFRegistration -method copyOtherAttributes GCO From 1 GCO To 1 $1", "Color, Size");
		assertEquals("red", run("print bus GCO To 1 select attribute[Color].value dump"));
		assertEquals("big", run("print bus GCO To 1 select attribute[Size].value dump"));
		// IEF-Pref-IEF-DefaultFolder is copied even though it is not listed.
		assertEquals("/d", run("print bus GCO To 1 select attribute[IEF-Pref-IEF-DefaultFolder].value dump"));
		// Weight is neither listed nor copied by default, so To keeps 1.
		assertEquals("1", run("print bus GCO To 1 select attribute[Weight].value dump"));
	}

	@Test
	void generateLogbackXMLFileTakesTheTracePathByPlatform(@TempDir Path dir) throws Exception {
		// The job writes its output under STAGING_PATH/WEB-INF/classes.
		Path classes = Files.createDirectories(dir.resolve("staging/WEB-INF/classes"));
		// server.install is placed in a, the parent of the directory given to the job.
		Path below = Files.createDirectories(dir.resolve("a/b"));
		// Spaces around "=" here, and none in the second version, check that both forms are read.
		// linux_a64 is not a Windows platform.
		Files.writeString(dir.resolve("a/server.install"),
				"STAGING_PATH = " + dir.resolve("staging") + "\nOSDS_PATH=/srv/linux_a64\nBIN_PATH=" + dir + "\n");
		run("execute program ENOIEFErrorLogbackXmlGenerator -method generateLogbackXMLFile $1", below.toString());
		String xml = Files.readString(classes.resolve("ENOIEFLoggingConfig.xml"));
		assertTrue(xml.startsWith("<included><appender name=\"IEFLoggerAppender\""), xml);
		// On this platform the path stays a variable. ${MX_TRACE_FILE_NAME:-3DXServer} is Logback
		// syntax that falls back to 3DXServer.
		assertTrue(xml.contains("<file>${MX_TRACE_FILE_PATH}/${MX_TRACE_FILE_NAME:-3DXServer}_IEF_Logger_Active.log</file>"), xml);

		Files.writeString(dir.resolve("a/server.install"),
				"STAGING_PATH=" + dir.resolve("staging") + "\nOSDS_PATH=/srv/win_b64\nBIN_PATH=" + dir + "\n");
		// On win_b64 the trace path is read from enovia.ini in BIN_PATH.
		Files.writeString(dir.resolve("enovia.ini"), "MX_TRACE_FILE_PATH = C:\\logs\\trace\n");
		run("execute program ENOIEFErrorLogbackXmlGenerator -method generateLogbackXMLFile $1", below.toString());
		xml = Files.readString(classes.resolve("ENOIEFLoggingConfig.xml"));
		// The backslashes become forward slashes: C:\logs\trace becomes C:/logs/trace.
		assertTrue(xml.contains("<file>C:/logs/trace/${MX_TRACE_FILE_NAME:-3DXServer}"), xml);
	}
}
