package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;

/** Each TypeClassMapping line names a class and CAD types, and no CAD type is under two classes. */
public class ENOIEFClassificationRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_Classification_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Set<String> classified = new HashSet<>();
		for (Map.Entry<String, List<String>> line : gco.getMapping(ENOIEFGCO.MCADInteg_TypeClassMapping).entrySet()) {
			if (line.getKey().isEmpty() || line.getValue().isEmpty()) {
				faults.add(ENOIEFGCO.MCADInteg_TypeClassMapping + ": '" + line.getKey() + "' has no class or no CAD type");
			}
			for (String cadType : line.getValue()) {
				if (!classified.add(cadType)) {
					faults.add(ENOIEFGCO.MCADInteg_TypeClassMapping + ": '" + cadType + "' is under two classes");
				}
			}
		}
		return faults;
	}
}
