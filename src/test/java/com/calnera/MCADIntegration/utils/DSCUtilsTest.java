/*
 * Reads custom command and class registries from XML, feeds the server class map into DSCRegistry,
 * and builds objects through DSCCustomClassFactory with that registry. It also checks that the DEC
 * collections ignore case only when built that way.
 */
package com.calnera.MCADIntegration.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class DSCUtilsTest {

	private static InputStream stream(String xml) {
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void customClassFactoryBuildsTheCustomizedClass() throws Exception {
		// The first stream holds the commands and the second the class mappings. Each has a client
		// and a server section.
		DSCCustomRegistryReader reader = new DSCCustomRegistryReader(
				stream("<?xml version=\"1.0\"?>\n<dsccustomcommands>\n <client><command name=\"open\" commandclass=\"my.Open\"/></client>\n"
						+ " <server><command name=\"save\" managerclass=\"my.Manager\" commandhandler=\"save\"/></server>\n</dsccustomcommands>"),
				stream("<dsccustomclasses><client/><server>\n<class original=\"my.Builder\" customized=\"java.lang.StringBuilder\"/>\n"
						+ "</server></dsccustomclasses>"));
		// The section name matches regardless of case, and a client command maps to its
		// commandclass.
		assertEquals("my.Open", reader.getCustomCommandRegistry("Client").get("open"));
		// A server command maps to its managerclass and commandhandler, joined by ":".
		assertEquals("my.Manager:save", reader.getCustomCommandRegistry("server").get("save"));
		// An empty section gives an empty map.
		assertTrue(reader.getOrgClassCustomClassRegistry("client").isEmpty());
		DSCRegistry registry = new DSCRegistry(reader.getOrgClassCustomClassRegistry("server"));

		// my.Builder is mapped to StringBuilder, which is built with its String constructor from
		// "abc".
		Object built = DSCCustomClassFactory.getCustomClassInstance("my.Builder", new String[] { "java.lang.String" },
				new Object[] { "abc" }, registry);
		assertEquals("abc", built.toString());
		assertEquals(StringBuilder.class, built.getClass());
		// A class that has no mapping is built under its own name.
		assertEquals("x", DSCCustomClassFactory.getCustomClassInstance("java.lang.String", new String[] { "java.lang.String" },
				new Object[] { "x" }, registry));
		// A class that is neither mapped nor loadable gives MCADException.
		assertThrows(MCADException.class, () -> DSCCustomClassFactory.getCustomClassInstance("my.Missing", new String[0],
				new Object[0], registry));
	}

	@Test
	void decCollectionsIgnoreCaseWhenBuiltWithFalse() {
		// false makes key lookups ignore case.
		DECCustomHashMap map = new DECCustomHashMap(false);
		map.put("Part", 1);
		assertEquals(1, map.get("PART"));
		assertTrue(map.containsKey("part"));
		DECCustomHashtable table = new DECCustomHashtable(false);
		// The copied entries keep the case-insensitive lookup.
		table.putAll(map);
		table.put("Drawing", 2);
		assertEquals(2, table.remove("DRAWING"));
		assertEquals(1, table.get("pArT"));
		DECCustomVector vector = new DECCustomVector(false);
		vector.addAll(Arrays.asList("Asm", "Prt"));
		assertTrue(vector.contains("ASM"));
		assertTrue(vector.remove("PRT"));

		// The no-argument constructor keeps keys case-sensitive.
		DECCustomHashMap sensitive = new DECCustomHashMap();
		sensitive.put("Part", 1);
		assertNull(sensitive.get("PART"));
		assertFalse(new DECCustomVector(true).contains("x"));
	}
}
