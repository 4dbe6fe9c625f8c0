package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/** Each RelMapping line names exactly one server relationship. */
public class ENOIEFRelTypeRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_RelType_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		for (Map.Entry<String, List<String>> line : gco.getMapping(ENOIEFGCO.MCADInteg_RelMapping).entrySet()) {
			if (line.getValue().size() != 1) {
				faults.add(ENOIEFGCO.MCADInteg_RelMapping + ": '" + line.getKey() + "' does not name exactly one relationship");
			}
		}
		return faults;
	}
}
