package com.gardalor.MCADIntegration.server.rule.impl;

import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import matrix.db.Context;
import matrix.db.MQLCommand;

/** A rule that checks names against what the server database defines. */
public abstract class ENOIEFDBRule implements ENOIEFRuleItf {

	/** Whether the database defines the type, attribute, relationship or interface of that name. */
	protected static boolean isDefined(Context context, String kind, String name) {
		MQLCommand mql = new MQLCommand();
		return mql.executeCommand(context, "list $1 $2", kind, name) && !mql.getResult().isEmpty();
	}
}
