package com.calnera.MCADIntegration.utils;

import java.util.Hashtable;

/**
 * The original-to-customized class table of one side, as DSCCustomRegistryReader reads it.
 */
public class DSCRegistry {

	private final Hashtable orgClassCustomClassTable;

	public DSCRegistry(Hashtable orgClassCustomClassTable) {
		this.orgClassCustomClassTable = orgClassCustomClassTable;
	}

	/** The customized class name, or null for a class that is not customized. */
	public String getCustomClassName(String className) {
		return (String) orgClassCustomClassTable.get(className);
	}
}
