package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/** Each server type of CADTypeMxTypeMapping has a policy in TypePolicyMapping. */
public class ENOIEFTypePolicyMappingRule implements ENOIEFRuleItf {

	public String getName() {
		return "Valid_TypePolicyMapping_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		Map<String, List<String>> policies = gco.getMapping(ENOIEFGCO.MCADInteg_TypePolicyMapping);
		for (List<String> mxTypes : gco.getMapping(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping).values()) {
			for (String mxType : mxTypes) {
				if (!policies.containsKey(mxType) || policies.get(mxType).isEmpty()) {
					faults.add(ENOIEFGCO.MCADInteg_TypePolicyMapping + ": '" + mxType + "' has no policy");
				}
			}
		}
		return faults;
	}
}
