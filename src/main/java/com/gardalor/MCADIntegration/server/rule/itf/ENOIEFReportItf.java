package com.gardalor.MCADIntegration.server.rule.itf;

import java.io.File;

public interface ENOIEFReportItf {

	/** Debug lines are written only when this is "true". */
	public void setPrintDebugLogs(String printDebugLogs);

	/** Without append, the next line written replaces what the log file held. */
	public void setAppend(boolean append);

	public File getLogFile();

	public void log(String line);

	public void debug(String line);
}
