package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/** Each CAD type of CADTypeMxTypeMapping has a TypeFormatMapping line naming exactly one format. */
public class ENOIEFTypeFormatRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_TypeFormat_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Map<String, List<String>> formats = gco.getMapping(ENOIEFGCO.MCADInteg_TypeFormatMapping);
		for (String cadType : gco.getMapping(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping).keySet()) {
			if (!formats.containsKey(cadType) || formats.get(cadType).size() != 1) {
				faults.add(ENOIEFGCO.MCADInteg_TypeFormatMapping + ": '" + cadType + "' does not name exactly one format");
			}
		}
		return faults;
	}
}
