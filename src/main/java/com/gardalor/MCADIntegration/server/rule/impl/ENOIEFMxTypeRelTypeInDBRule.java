package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

/** The database defines each server type of CADTypeMxTypeMapping and each relationship of RelMapping. */
public class ENOIEFMxTypeRelTypeInDBRule extends ENOIEFDBRule {

	public String getName() {
		return "Valid_MxTypeRelTypeInDB_Rule";
	}

	public List<String> validate(Context context, ENOIEFGCO gco) {
		List<String> faults = new ArrayList<>();
		for (List<String> mxTypes : gco.getMapping(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping).values()) {
			for (String mxType : mxTypes) {
				if (!isDefined(context, "type", mxType)) {
					faults.add(ENOIEFGCO.MCADInteg_CADTypeMxTypeMapping + ": '" + mxType + "' is not a type of the database");
				}
			}
		}
		for (List<String> relationships : gco.getMapping(ENOIEFGCO.MCADInteg_RelMapping).values()) {
			for (String relationship : relationships) {
				if (!isDefined(context, "relationship", relationship)) {
					faults.add(ENOIEFGCO.MCADInteg_RelMapping + ": '" + relationship + "' is not a relationship of the database");
				}
			}
		}
		return faults;
	}
}
