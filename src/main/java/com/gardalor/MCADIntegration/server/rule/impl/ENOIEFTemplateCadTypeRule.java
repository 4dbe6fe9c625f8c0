package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import matrix.db.Context;

/** Each TemplateCADTypes line is a known CAD type. */
public class ENOIEFTemplateCadTypeRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_TemplateCadtype_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Set<String> cadTypes = gco.getCadTypes();
		for (String cadType : gco.getMapping(ENOIEFGCO.MCADInteg_TemplateCADTypes).keySet()) {
			if (!cadTypes.contains(cadType)) {
				faults.add(ENOIEFGCO.MCADInteg_TemplateCADTypes + ": '" + cadType + "' is not a known CAD type");
			}
		}
		return faults;
	}
}
