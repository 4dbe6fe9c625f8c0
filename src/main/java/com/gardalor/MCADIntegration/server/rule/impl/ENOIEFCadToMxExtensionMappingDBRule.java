package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

/** The database defines each extension of CADToMxExtensionMapping as an interface. */
public class ENOIEFCadToMxExtensionMappingDBRule extends ENOIEFDBRule {

	public String getName() {
		return "Valid_CadToMxExtensionMapping_DB_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		for (List<String> extensions : gco.getMapping(ENOIEFGCO.MCADInteg_CADToMxExtensionMapping).values()) {
			for (String extension : extensions) {
				if (!isDefined(context, "interface", extension)) {
					faults.add(ENOIEFGCO.MCADInteg_CADToMxExtensionMapping + ": '" + extension + "' is not an interface of the database");
				}
			}
		}
		return faults;
	}
}
