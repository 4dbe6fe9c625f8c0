package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.upgrade.ENOIEFAttributeConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

/**
 * The database defines the server attribute of each line of the four attribute mappings: the last
 * item of the TO side for the CADToMx ones, of the FROM side for the MxToCAD ones.
 */
public class ENOIEFAttributeInDBRule extends ENOIEFDBRule {

	public String getName() {
		return "Valid_AttributeInDB_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		for (String attribute : ENOIEFAttributeConstants.ootbToCustomAttributeMapping.keySet()) {
			for (Map.Entry<String, List<String>> line : gco.getMapping(attribute).entrySet()) {
				List<String> mxSide = attribute.contains("MxToCAD") ? List.of(line.getKey().split(",")) : line.getValue();
				String mxAttribute = mxSide.isEmpty() ? "" : mxSide.get(mxSide.size() - 1).trim();
				if (!mxAttribute.isEmpty() && !isDefined(context, "attribute", mxAttribute)) {
					faults.add(attribute + ": '" + mxAttribute + "' is not an attribute of the database");
				}
			}
		}
		return faults;
	}
}
