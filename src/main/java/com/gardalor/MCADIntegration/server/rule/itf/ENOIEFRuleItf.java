package com.gardalor.MCADIntegration.server.rule.itf;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;

import java.util.List;

import matrix.db.Context;

public interface ENOIEFRuleItf {

	public String getName();

	/** One line for each fault found, naming the attribute and the item; none when the GCO passes. */
	public List<String> validate(Context context, ENOIEFGCO gco);
}
