package com.gardalor.MCADIntegration.server.gco.reader;

import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFReportItf;

import java.util.Iterator;

import matrix.db.Attribute;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class ENOIEFGCOReader {

	private ENOIEFReportItf report;

	public void setReport(ENOIEFReportItf report) {
		this.report = report;
	}

	/**
	 * Reads the GCO's configuration attributes. A GCO that does not exist is reported and gives
	 * null.
	 */
	public ENOIEFGCO read(Context context, String name, String type, String revision) {
		ENOIEFGCO gco = new ENOIEFGCO(type, name, revision);
		BusinessObject object = new BusinessObject(type, name, revision, "");
		try {
			if (!object.exists(context)) {
				throw new MatrixException("GCO " + gco + " does not exist");
			}
			StringList attributeNames = new StringList();
			attributeNames.addAll(ENOIEFGCO.ATTRIBUTES);
			Iterator attributes = object.getAttributes(context, attributeNames).iterator();
			report.log("INFO: Read GCO " + gco);
			while (attributes.hasNext()) {
				Attribute attribute = (Attribute) attributes.next();
				gco.setAttributeValue(attribute.getName(), attribute.getValue());
				report.debug(attribute.getName() + " = " + attribute.getValue());
			}
		} catch (MatrixException e) {
			report.log("ERROR: " + e.getMessage());
			return null;
		}
		return gco;
	}
}
