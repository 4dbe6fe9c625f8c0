package com.gardalor.MCADIntegration.server.rule.report;

import com.gardalor.MCADIntegration.server.rule.itf.ENOIEFReportItf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/** Writes the report's lines to a text file. */
public class ENOIEFTextReport implements ENOIEFReportItf {

	private final File logFile;
	private boolean printDebugLogs = false;
	private boolean append = true;

	public ENOIEFTextReport(File logFile) {
		this.logFile = logFile;
	}

	public void setPrintDebugLogs(String printDebugLogs) {
		this.printDebugLogs = "true".equalsIgnoreCase(printDebugLogs);
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

	public File getLogFile() {
		return logFile;
	}

	public void log(String line) {
		try (Writer writer = new FileWriter(logFile, append)) {
			writer.write(line + System.lineSeparator());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// Only the first line written after setAppend(false) replaces the file; the lines after it
		// are added to it.
		append = true;
	}

	public void debug(String line) {
		if (printDebugLogs) {
			log("DEBUG: " + line);
		}
	}
}
