package com.calnera.MCADIntegration.utils;

import com.calnera.MCADIntegration.utils.xml.IEFXmlNodeImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MCADXMLUtils {

	/**
	 * Returns a document node whose children are the top-level elements of the input, which may
	 * hold several. Whitespace between elements is not kept.
	 */
	public static IEFXmlNodeImpl parse(InputStream input, String encoding) throws IOException, MCADException {
		String xml = new String(input.readAllBytes(), encoding).replaceFirst("^\\s*<\\?xml.*?\\?>", "");
		IEFXmlNodeImpl document = new IEFXmlNodeImpl(Node.DOCUMENT_NODE);
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setCoalescing(true);
			addChildren(document, factory.newDocumentBuilder()
					.parse(new InputSource(new StringReader("<document>" + xml + "</document>"))).getDocumentElement());
		} catch (ParserConfigurationException | SAXException e) {
			MCADException.createException(e.getMessage(), e);
		}
		return document;
	}

	private static void addChildren(IEFXmlNodeImpl parent, Node domParent) {
		for (Node domNode = domParent.getFirstChild(); domNode != null; domNode = domNode.getNextSibling()) {
			IEFXmlNodeImpl node = new IEFXmlNodeImpl(domNode.getNodeType());
			if (domNode.getNodeType() == Node.ELEMENT_NODE) {
				node.setName(domNode.getNodeName());
				NamedNodeMap attributes = domNode.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					node.setAttributeValue(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
				}
				addChildren(node, domNode);
				parent.addNode(node);
			} else if (domNode.getNodeType() == Node.TEXT_NODE && !domNode.getNodeValue().isBlank()) {
				node.setContent(domNode.getNodeValue());
				parent.addNode(node);
			}
		}
	}
}
