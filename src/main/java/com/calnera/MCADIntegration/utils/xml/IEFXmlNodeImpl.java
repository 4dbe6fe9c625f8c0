package com.calnera.MCADIntegration.utils.xml;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * The type is a DOM node type: Node.ELEMENT_NODE (1), Node.TEXT_NODE or Node.DOCUMENT_NODE. An
 * element's content is written before its children.
 */
public class IEFXmlNodeImpl implements IEFXmlNode {

	private final int type;
	private String name;
	private String content;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	private final Vector<IEFXmlNode> children = new Vector<>();

	public IEFXmlNodeImpl(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAttributeValue(String name, String value) {
		attributes.put(name, value);
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void addNode(IEFXmlNode node) {
		children.add(node);
	}

	public void deleteChild(IEFXmlNode node) {
		children.remove(node);
	}

	public IEFXmlNode getFirstChild() {
		return children.isEmpty() ? null : children.firstElement();
	}

	public IEFXmlNodeImpl getChildByName(String name) {
		Enumeration named = getChildrenByName(name);
		return named.hasMoreElements() ? (IEFXmlNodeImpl) named.nextElement() : null;
	}

	public Enumeration getChildrenByName(String name) {
		Vector<IEFXmlNode> named = new Vector<>();
		for (IEFXmlNode child : children) {
			if (name.equals(((IEFXmlNodeImpl) child).name)) {
				named.add(child);
			}
		}
		return named.elements();
	}

	public Enumeration elements() {
		return children.elements();
	}

	public String getXmlString() {
		if (type == Node.TEXT_NODE) {
			return escape(content);
		}
		StringBuilder xml = new StringBuilder();
		for (IEFXmlNode child : children) {
			xml.append(child.getXmlString());
		}
		if (type == Node.DOCUMENT_NODE) {
			return xml.toString();
		}
		StringBuilder element = new StringBuilder("<").append(name);
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			element.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
		}
		return element.append('>').append(escape(content)).append(xml).append("</").append(name).append('>').toString();
	}

	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
