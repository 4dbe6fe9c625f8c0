package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;

/** Each CAD type of CADTypeMxTypeMapping is a known one, and each known one has a line there. */
public class ENOIEFCadTypeRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_CadType_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Set<String> cadTypes = gco.getCadTypes();
		Map<String, List<String>> mxTypes = gco.getMapping(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping);
		for (String cadType : mxTypes.keySet()) {
			if (!cadTypes.contains(cadType)) {
				faults.add(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping + ": '" + cadType + "' is not a known CAD type");
			}
		}
		for (String cadType : cadTypes) {
			if (!mxTypes.containsKey(cadType)) {
				faults.add(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping + ": '" + cadType + "' is a known CAD type with no line");
			}
		}
		return faults;
	}
}
