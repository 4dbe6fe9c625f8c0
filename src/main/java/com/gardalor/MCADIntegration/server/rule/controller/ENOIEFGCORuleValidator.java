package com.gardalor.MCADIntegration.server.rule.controller;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFReportItf;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleItf;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;

public class ENOIEFGCORuleValidator {

	private final List<ENOIEFRuleItf> rules = new ArrayList<>();
	private ENOIEFReportItf report;

	public void setRule(ENOIEFRuleItf rule) {
		rules.add(rule);
	}

	public void setReport(ENOIEFReportItf report) {
		this.report = report;
	}

	/**
	 * Runs the rules in the order they were set and reports each one's errors and result, then how
	 * many failed. A null GCO, one the reader could not read, runs no rule.
	 */
	public void validateObject(Context context, ENOIEFGCO gco) {
		if (gco == null) {
			report.log("ERROR: No GCO to validate");
			return;
		}
		int failed = 0;
		for (ENOIEFRuleItf rule : rules) {
			List<String> faults = rule.validate(context, gco);
			for (String fault : faults) {
				report.log("ERROR: " + fault);
			}
			report.log(rule.getName() + (faults.isEmpty() ? " : PASSED" : " : FAILED"));
			if (!faults.isEmpty()) {
				failed++;
			}
		}
		report.log(failed + " of " + rules.size() + " rules failed");
	}
}
