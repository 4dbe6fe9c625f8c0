package com.gardalor.MCADIntegration.server.rule.itf;

import com.gardalor.MCADIntegration.server.rule.report.ENOIEFTextReport;

import java.io.File;

public class ENOIEFReportFactory {

	public static ENOIEFReportItf getReport(String reportType, File logFile) {
		if (!reportType.equals("Text_Report")) {
			throw new IllegalArgumentException("Unknown report type: " + reportType);
		}
		return new ENOIEFTextReport(logFile);
	}
}
