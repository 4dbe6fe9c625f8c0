/*
 * Loads two XML registries of customizations into lookup tables, one set per side. The constructor
 * parses a custom-command stream into command-name tables and a custom-class stream into
 * original-to-customized class-name tables. Each registry is split into a client table and a
 * server table, and the two getters return the table for the requested side. Both XML documents
 * share one shape: a named root element with client and server children, whose own child elements
 * carry the entry attributes.
 */
package com.calnera.MCADIntegration.utils;

import com.calnera.MCADIntegration.utils.xml.IEFXmlNodeImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public class DSCCustomRegistryReader
{
	/**
	 * All four tables are created in the constructor before parsing, so each is non-null
	 * afterwards even when a stream is null.
	 */
	private Hashtable clientCustomCommandCustomClassTable = null;
	private Hashtable clientOrgClassCustomClassTable = null;
	private Hashtable serverCustomCommandCustomClassTable = null;
	private Hashtable serverOrgClassCustomClassTable = null;
	/**
	 * Joins the manager class and the handler name in each server command entry.
	 */
	public static final String METHOD_SEPARATOR = ":";
	
	/**
	 *<p>
	 * Populates the Hashtables from the given input streams
	 *</p>
	 * @param custCommandInput
	 * @param custClsInput
	 */
	public DSCCustomRegistryReader(InputStream custCommandInput, InputStream custClsInput)
		throws Exception
	{
		clientCustomCommandCustomClassTable = new Hashtable();
		clientOrgClassCustomClassTable = new Hashtable();
		serverCustomCommandCustomClassTable = new Hashtable();
		serverOrgClassCustomClassTable = new Hashtable();
		populateCustomCommandRegistry(custCommandInput);
		populateCustomClassRegistry(custClsInput);
	}
	
	/**
	 * populate Custom Command Registry
	 * @param commandInput stream of custom command's Xml file
	 * @throws java.io.IOException
	 * @throws com.calnera.MCADIntegration.utils.MCADException
	 */
	private void populateCustomCommandRegistry(InputStream commandInput)
		throws IOException, MCADException
	{
		// A null stream is skipped, which leaves both command tables empty.
		if( commandInput != null )
		{
			IEFXmlNodeImpl xmlNode = MCADXMLUtils.parse(commandInput, "utf-8");
			xmlNode = xmlNode.getChildByName("dsccustomcommands");
			
			IEFXmlNodeImpl clientXmlNode = xmlNode.getChildByName("client");
			IEFXmlNodeImpl cmdNode;
			String name;
			String vclass;
			Enumeration cmdXmlNodes = clientXmlNode.elements();
			while ( cmdXmlNodes.hasMoreElements())
			{
				cmdNode = (IEFXmlNodeImpl) cmdXmlNodes.nextElement(); 
				name = cmdNode.getAttribute("name");
				vclass = cmdNode.getAttribute("commandclass");
				clientCustomCommandCustomClassTable.put(name, vclass);
			}
			IEFXmlNodeImpl serverXmlNode = xmlNode.getChildByName("server");
			cmdXmlNodes = serverXmlNode.elements();
			while ( cmdXmlNodes.hasMoreElements())
			{
				cmdNode = (IEFXmlNodeImpl) cmdXmlNodes.nextElement(); 
				name = cmdNode.getAttribute("name");
				// Server entries store both names in one value. For example, managerclass "Mgr"
				// and commandhandler "run" give "Mgr:run".
				vclass = cmdNode.getAttribute("managerclass") + METHOD_SEPARATOR + 
						 cmdNode.getAttribute("commandhandler");
				// A later entry with the same name replaces the earlier one, as in every table
				// here.
				serverCustomCommandCustomClassTable.put(name, vclass);
			}
		}
	}

	/**
	 * <p>Purpose:This method returns custom command registry.</p>
	 * @param side client or server
	 * @return Hashtable
	 */	
	public Hashtable getCustomCommandRegistry(String side){
		Hashtable retHash = null;
		// The side is matched ignoring case. Any value other than client or server returns null.
		if(side.equalsIgnoreCase("client"))
			retHash = clientCustomCommandCustomClassTable;
		else if(side.equalsIgnoreCase("server"))
			retHash = serverCustomCommandCustomClassTable;
		// Returns the reader's own table, so changes the caller makes are visible to later calls.
		return retHash;
	}
	
	/**
	 * populate Custom Class Registry
	 * @param clsInput stream
	 * @throws java.io.IOException
	 * @throws com.calnera.MCADIntegration.utils.MCADException
	 */
	private void populateCustomClassRegistry(InputStream clsInput)
		throws IOException, MCADException
	{
		// A null stream leaves both class tables empty.
		if( clsInput != null )
		{
			IEFXmlNodeImpl xmlNode = MCADXMLUtils.parse(clsInput, "utf-8");
			xmlNode = xmlNode.getChildByName("dsccustomclasses");
			
			IEFXmlNodeImpl clientXmlNode = xmlNode.getChildByName("client");
			IEFXmlNodeImpl clsXmlNode;
			String orgCls;
			String custCls;
			Enumeration clsXmlNodes = clientXmlNode.elements();
			while ( clsXmlNodes.hasMoreElements())
			{
				clsXmlNode = (IEFXmlNodeImpl) clsXmlNodes.nextElement(); 
				orgCls = clsXmlNode.getAttribute("original");
				custCls = clsXmlNode.getAttribute("customized");
				// Keyed by the original class name, with the customized class name as the value.
				clientOrgClassCustomClassTable.put(orgCls, custCls);
			}
			IEFXmlNodeImpl serverXmlNode = xmlNode.getChildByName("server");
			clsXmlNodes = serverXmlNode.elements();
			while ( clsXmlNodes.hasMoreElements())
			{
				clsXmlNode = (IEFXmlNodeImpl) clsXmlNodes.nextElement(); 
				orgCls = clsXmlNode.getAttribute("original");
				custCls = clsXmlNode.getAttribute("customized");
				serverOrgClassCustomClassTable.put(orgCls, custCls);
			}
		}
	}
	/**
	 * <p>Purpose:This method returns custom class registry.</p>
	 * @param side client or server
	 * @return Hashtable
	 */	
	public Hashtable getOrgClassCustomClassRegistry(String side){
		Hashtable retHash = null;
		if(side.equalsIgnoreCase("client"))
			retHash = clientOrgClassCustomClassTable;
		else if(side.equalsIgnoreCase("server"))
			retHash = serverOrgClassCustomClassTable;
		// Follows the same side rules as getCustomCommandRegistry: null for an unknown side,
		// otherwise the reader's own table.
		return retHash;
	}
}
