import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import matrix.db.Context;
import matrix.db.MQLCommand;

/** GCO validation on the example's database and GCO, run as the server's command shell runs it. */
class ENOIEFGCOValidatorTest {

	@TempDir
	Path home;

	private final Context context = new Context();
	private final MQLCommand mql = new MQLCommand();

	@BeforeEach
	void makeTheExampleGco() throws Exception {
		System.setProperty("user.home", home.toString());
		assertNull(Mql.run(context, Files.readString(Path.of("example/gco.mql"))));
	}

	private String validate(String... args) throws Exception {
		assertTrue(mql.executeCommand(context, "execute program ENOIEFGCOValidator -method execute $1 $2 $3 $4", args),
				mql.getError());
		return Files.readString(home.resolve("GCOValidation.log"));
	}

	@Test
	void theExampleGcoPassesEveryRule() throws Exception {
		String log = Files.readString(home.resolve("GCOValidation.log"));
		assertEquals(10, log.split(" : PASSED").length - 1, log);
		assertTrue(log.startsWith("INFO: Read GCO GCO ExampleGCO 1") && log.contains("0 of 10 rules failed"), log);
		assertFalse(log.contains("DEBUG"), log);

		log = validate("ExampleGCO", "GCO", "1", "true");
		assertEquals(1, log.split("Valid_CadType_Rule").length - 1, log);
		assertTrue(log.contains("DEBUG: MCADInteg-RelMapping = child|CAD SubComponent"), log);
	}

	@Test
	void eachFaultFailsItsRule() throws Exception {
		String[][] faults = {
				{ "MCADInteg-TypeClassMapping", "TYPE_OTHER|sheet", "Valid_CadType_Rule", "sheet" },
				{ "MCADInteg-TypeClassMapping", "TYPE_OTHER|component", "Valid_Classification_Rule", "component" },
				{ "MCADInteg-RelMapping", "child|", "Valid_RelType_Rule", "child" },
				{ "MCADInteg-TypeFormatMapping", "drawing|drw,dwg", "Valid_TypeFormat_Rule", "drawing" },
				{ "MCADInteg-TemplateCADTypes", "sheet", "Valid_TemplateCadtype_Rule", "sheet" },
				{ "MCADInteg-MxToCADAttribMapping", "CAD Part,Density|component,density", "Valid_AttributeInDB_Rule", "Density" },
				{ "MCADInteg-RelMapping", "child|CAD Link", "Valid_MxTypeRelTypeInDB_Rule", "CAD Link" },
				{ "MCADInteg-TypePolicyMapping", "CAD Drawing|", "Valid_TypePolicyMapping_Rule", "CAD Drawing" },
				{ "MCADInteg-CADToMxExtensionMapping", "sheet|CAD Extension", "Valid_CadToMxExtensionMapping_Rule", "sheet" },
				{ "MCADInteg-CADToMxExtensionMapping", "component|CAD Other", "Valid_CadToMxExtensionMapping_DB_Rule", "CAD Other" } };
		for (String[] fault : faults) {
			assertTrue(mql.executeCommand(context, "print bus GCO ExampleGCO 1 select $1 dump", "attribute[" + fault[0] + "].value"));
			String good = mql.getResult();
			assertTrue(mql.executeCommand(context, "modify bus GCO ExampleGCO 1 $1 $2", fault[0], good + "\n" + fault[1]));
			String log = validate("ExampleGCO", "GCO", "1", "false");
			assertTrue(log.contains(fault[2] + " : FAILED") && log.contains("1 of 10 rules failed"), log);
			assertTrue(log.lines().anyMatch(line -> line.startsWith("ERROR: MCADInteg-") && line.contains("'" + fault[3] + "'")), log);
			assertTrue(mql.executeCommand(context, "modify bus GCO ExampleGCO 1 $1 $2", fault[0], good));
		}
	}

	@Test
	void aMissingGcoIsReportedAndNoRuleRuns() throws Exception {
		String log = validate("Missing", "GCO", "1", "false");
		assertTrue(log.startsWith("ERROR: GCO GCO Missing 1 does not exist"), log);
		assertFalse(log.contains("_Rule"), log);
	}
}
