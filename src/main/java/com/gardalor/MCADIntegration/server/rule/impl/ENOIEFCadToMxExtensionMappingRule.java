package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;

/** Each CADToMxExtensionMapping line has a known CAD type and names an extension. */
public class ENOIEFCadToMxExtensionMappingRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_CadToMxExtensionMapping_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Set<String> cadTypes = gco.getCadTypes();
		for (Map.Entry<String, List<String>> line : gco.getMapping(ENOIEFGCO.MCADInteg_CADToMxExtensionMapping).entrySet()) {
			if (!cadTypes.contains(line.getKey()) || line.getValue().isEmpty()) {
				faults.add(ENOIEFGCO.MCADInteg_CADToMxExtensionMapping + ": '" + line.getKey()
						+ "' is not a known CAD type or names no extension");
			}
		}
		return faults;
	}
}
