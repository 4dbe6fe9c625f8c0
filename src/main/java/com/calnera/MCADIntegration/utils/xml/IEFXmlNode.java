package com.calnera.MCADIntegration.utils.xml;

import java.util.Enumeration;

/**
 * A node of an XML tree: an element with its attributes and children, a text, or a whole document
 * whose children are its top-level elements.
 */
public interface IEFXmlNode {

	public void setName(String name);

	public void setAttributeValue(String name, String value);

	public String getAttribute(String name);

	public void setContent(String content);

	public String getContent();

	public void addNode(IEFXmlNode node);

	public void deleteChild(IEFXmlNode node);

	public IEFXmlNode getFirstChild();

	/** The first child element of that name, or null. */
	public IEFXmlNode getChildByName(String name);

	public Enumeration getChildrenByName(String name);

	public Enumeration elements();

	/** The XML of the node and all below it, with text and attribute values escaped. */
	public String getXmlString();
}
