import com.gardalor.MCADIntegration.server.gco.dataModel.ENOIEFGCO;
import com.gardalor.MCADIntegration.server.gco.reader.ENOIEFGCOReader;
import com.gardalor.MCADIntegration.server.rule.controller.ENOIEFGCORuleValidator;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFReportFactory;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFReportItf;
import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFRuleFactory;

import java.io.File;

import matrix.db.Context;

public class ENOIEFGCOValidator_mxJPO {
	
	static final String logFileName = "GCOValidation.log";

	/**
	 * Main Program to run all the rules for a GCO. It has 4 arguments<br>
	 * <br>
	 * 1st : GCO Name<br>
	 * 2nd : GCO Type<br>
	 * 3rd : GCO Revision<br>
	 * 4th : Print debug Logs (optional)
	 * 
	 * @param context
	 * @param args
	 */
	public void execute(Context context, String[] args) {

		String printDebugLogs = "false";
		String gcoName = args[0];
		String gcoType = args[1];
		String gcoRevision = args[2];
		if (args.length > 3) {
			printDebugLogs = args[3];
		}

		// Create the validation log file in Home directory
		String userHome = System.getProperty("user.home");
		ENOIEFReportItf report = ENOIEFReportFactory.getReport("Text_Report",
				new File(userHome + File.separator + logFileName));
		report.setPrintDebugLogs(printDebugLogs);
		// Not appending makes the reader's first log lines replace the report left by any earlier
		// run.
		report.setAppend(false);

		// Read the GCO from database
		ENOIEFGCOReader reader = new ENOIEFGCOReader();
		reader.setReport(report);
		ENOIEFGCO gco = reader.read(context, gcoName, gcoType,
				gcoRevision);

		// Get the GCO Rule Validator and set all rules on it
		ENOIEFGCORuleValidator ruleValidator = new ENOIEFGCORuleValidator();
		ruleValidator.setRule(ENOIEFRuleFactory.getRule("Valid_CadType_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_Classification_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory.getRule("Valid_RelType_Rule"));
		ruleValidator
				.setRule(ENOIEFRuleFactory.getRule("Valid_TypeFormat_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_TemplateCadtype_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_AttributeInDB_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_MxTypeRelTypeInDB_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_TypePolicyMapping_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_CadToMxExtensionMapping_Rule"));
		ruleValidator.setRule(ENOIEFRuleFactory
				.getRule("Valid_CadToMxExtensionMapping_DB_Rule"));

		// Validate the GCO
		ruleValidator.setReport(report);

		/*
		 * Set the Append property to true for the report. So that the further
		 * logs get appended to the report file.
		 */
		report.setAppend(true);
		ruleValidator.validateObject(context, gco);

		System.out.println("See validation Logs in " + report.getLogFile());
	}

}
