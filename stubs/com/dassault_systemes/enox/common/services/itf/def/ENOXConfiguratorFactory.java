/*
 * Stand-in of the host server's configurator: registers an integration by appending an
 * <integration> element to the IEF-RegistryData attribute of the global registry object.
 */
package com.dassault_systemes.enox.common.services.itf.def;

import com.calnera.MCADIntegration.utils.MCADXMLUtils;
import com.calnera.MCADIntegration.utils.xml.IEFXmlNode;
import com.calnera.MCADIntegration.utils.xml.IEFXmlNodeImpl;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.w3c.dom.Node;

/**
 * Registers an integration by checking that its GCO object exists, reading the registry object's
 * XML attribute, refusing a name that is already listed, and writing the attribute back with a new
 * integration element appended.
 */
public class ENOXConfiguratorFactory {

	private static final String REGISTRY = "IEF-GlobalRegistry";
	private static final String REGISTRY_DATA = "IEF-RegistryData";

	public static ENOXConfiguratorFactory getConfigurator(Context context) {
		return new ENOXConfiguratorFactory();
	}

	public void registerIntegration(Context context, String integrationName, String gcoType, String gcoName,
			String gcoRevision, String cadOrigin, String lrdDisable, String showInParameterization) throws Exception {
		if (!new BusinessObject(gcoType, gcoName, gcoRevision, "").exists(context)) {
			throw new Exception("GCO '" + gcoType + " " + gcoName + " " + gcoRevision + "' does not exist");
		}
		MQLCommand mql = new MQLCommand();
		if (!mql.executeCommand(context, "print bus $1 $2 $3 select $4 dump", REGISTRY, REGISTRY, "-",
				"attribute[" + REGISTRY_DATA + "].value")) {
			throw new Exception(mql.getError());
		}
		String registry = mql.getResult();
		Enumeration integrations = MCADXMLUtils.parse(
				new ByteArrayInputStream(registry.getBytes(StandardCharsets.UTF_8)), "utf-8").getChildrenByName("integration");
		while (integrations.hasMoreElements()) {
			IEFXmlNode name = ((IEFXmlNode) integrations.nextElement()).getChildByName("name");
			if (name.getFirstChild().getContent().equals(integrationName)) {
				throw new Exception("Integration '" + integrationName + "' is already registered");
			}
		}
		IEFXmlNode integration = element("integration", null);
		integration.addNode(element("name", integrationName));
		integration.addNode(element("gcoType", gcoType));
		integration.addNode(element("gcoName", gcoName));
		integration.addNode(element("gcoRevision", gcoRevision));
		integration.addNode(element("cadOrigin", cadOrigin));
		integration.addNode(element("lrdDisable", lrdDisable));
		integration.addNode(element("showInParameterization", showInParameterization));
		if (!mql.executeCommand(context, "modify bus $1 $2 $3 $4 $5", REGISTRY, REGISTRY, "-", REGISTRY_DATA,
				registry + integration.getXmlString())) {
			throw new Exception(mql.getError());
		}
	}

	private static IEFXmlNode element(String name, String content) {
		IEFXmlNode element = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
		element.setName(name);
		element.setContent(content);
		return element;
	}
}
