/*
 * Generates a logback include file, ENOIEFLoggingConfig.xml, in the staging web application's
 * WEB-INF/classes folder. Starting from the folder given in args[0], it climbs parent folders
 * until one holds a file whose name contains ".install". It reads STAGING_PATH, OSDS_PATH and
 * BIN_PATH from that file, and on Windows platform folders it also reads MX_TRACE_FILE_PATH from
 * enovia.ini. The log folder is then placed into an IEFXmlNode tree that describes a rolling file
 * appender and a logger. That tree is serialized over the target file, and any failure is printed
 * and swallowed rather than thrown.
 */
import com.calnera.MCADIntegration.utils.xml.IEFXmlNode;
import com.calnera.MCADIntegration.utils.xml.IEFXmlNodeImpl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;

import matrix.db.Context;

import org.w3c.dom.Node;

public class ENOIEFErrorLogbackXmlGenerator_mxJPO {

	public static void generateLogbackXMLFile(Context context,
			String[] args) {
		String STAGING_PATH = "STAGING_PATH";
		String OSDS_PATH = "OSDS_PATH";
		String BIN_PATH = "BIN_PATH";
		String MX_TRACE_FILE_PATH="";
		
		String installPath = args[0];
		File baseFolder = new File(installPath);
		File[] installFiles = null;
		// Walk up the folder hierarchy until a *.install file is found
		while (installFiles == null || installFiles.length == 0) {
			installFiles = baseFolder.listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					if (file.getName().contains(".install"))
						return true;
					return false;
				}

			});
			baseFolder = baseFolder.getParentFile();
		}
		File installFile = installFiles[0];
		BufferedReader bufferReader = null;
		File loggingConfigFile = null;
		BufferedWriter buffWrite = null;
		try {
			String stagingPath = "";
			String osdsPath = "";
			String binPath = "";
			String line = "";
			String osdsName="";
			boolean isstagingRead = false;
			boolean isosdsRead = false;
			boolean isbinRead=false;
			bufferReader = new BufferedReader(new FileReader(installFile));
			line = bufferReader.readLine();
			// Each key is matched anywhere in the line. Its value is the text between the first
			// and second '=' with every space removed, so 'STAGING_PATH = /opt/stage' yields
			// '/opt/stage'. Reading stops once all three keys are seen.
			while (line != null) {

				if (line.contains(STAGING_PATH)) {
					stagingPath = line.split("=")[1].replaceAll(" ", "");
					isstagingRead = true;
				}
				if (line.contains(OSDS_PATH)) {

					osdsPath = line.split("=")[1].replaceAll(" ", "");
					System.out.println("osdsPath is: "+osdsPath+" and separator is: "+File.separator);
					// The separator is used as a regex, so a Windows backslash is doubled to match
					// literally. For 'C:\app\win_b64' the last segment, osdsName, is 'win_b64'.
					String[] osdsPathSplit = osdsPath.split(File.separator.replace("\\","\\\\"));
					osdsName = osdsPathSplit[osdsPathSplit.length - 1];
					isosdsRead = true;
				}
				if (line.contains(BIN_PATH)) {

					binPath = line.split("=")[1].replaceAll(" ", "");
					isbinRead=true;
				}
				if (isstagingRead && isosdsRead && isbinRead) {
					bufferReader.close();
					break;
				}

				line = bufferReader.readLine();
			}
			System.out.println(System.getenv());
			// Only platform folders named intel_a or win_b64 read a concrete path from enovia.ini.
			// Every other platform keeps the logback variable ${MX_TRACE_FILE_PATH}, which is
			// resolved when logback loads the file.
			if (osdsName.contains("intel_a") ||osdsName.contains("win_b64")) {
				File iniFilePath = new File(binPath+File.separator+"enovia.ini");
				bufferReader = new BufferedReader(new FileReader(iniFilePath));
				line = bufferReader.readLine();
				while (line != null) {
					if (line.contains("MX_TRACE_FILE_PATH")) { 
						// Backslashes become forward slashes so the path joins cleanly with the
						// '/' used in the file patterns. If several lines match, the last one
						// wins.
						MX_TRACE_FILE_PATH=line.split("=")[1].replaceAll(" ", "").replaceAll("\\\\", "/");
						System.out.println(MX_TRACE_FILE_PATH);
					}
					line = bufferReader.readLine();
				}
				
			}else{
				MX_TRACE_FILE_PATH = "${MX_TRACE_FILE_PATH}";
			}
			
			
			// The file is created if missing, and the FileWriter below replaces its whole content
			// rather than appending.
			loggingConfigFile = new File(stagingPath + File.separator + "WEB-INF"
							+ File.separator + "classes" + File.separator
							+ "ENOIEFLoggingConfig.xml");
			if(!loggingConfigFile.exists()){
				loggingConfigFile.createNewFile();
			}
			loggingConfigFile.setExecutable(true);
			loggingConfigFile.setReadable(true);
			loggingConfigFile.setWritable(true);
			/********************************** <appender> *************************/
			IEFXmlNode appender = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			appender.setName("appender");
			appender.setAttributeValue("name", "IEFLoggerAppender");
			appender.setAttributeValue("class",
					"ch.qos.logback.core.rolling.RollingFileAppender");
			/* <file> node within <appender> */
			IEFXmlNode file = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			file.setName("file");
			// ${MX_TRACE_FILE_NAME:-3DXServer} is logback's default-value syntax, so the file name
			// prefix falls back to 3DXServer when that variable is undefined.
			file.setContent(MX_TRACE_FILE_PATH+"/${MX_TRACE_FILE_NAME:-3DXServer}_IEF_Logger_Active.log");

			appender.addNode(file);

			/* <rollingPolicy> node within <appender> */
			IEFXmlNode rollingPolicy = new IEFXmlNodeImpl(
					Node.ELEMENT_NODE);
			rollingPolicy.setName("rollingPolicy");
			rollingPolicy
					.setAttributeValue("class",
							"ch.qos.logback.core.rolling.SizeAndTimeBasedRollingPolicy");

			// The policy starts a new file for each UTC day, or sooner when the active file
			// reaches 64MB, with %i numbering the files within a day. maxHistory keeps five
			// periods of archives.
			appender.addNode(rollingPolicy);

			IEFXmlNode fileNamePattern = new IEFXmlNodeImpl(
					Node.ELEMENT_NODE);
			fileNamePattern.setName("fileNamePattern");
			fileNamePattern.setContent(MX_TRACE_FILE_PATH+"/${MX_TRACE_FILE_NAME:-3DXServer}_IEF_Logger_%d{yyyy-MM-dd, UTC}_%i.log");

			IEFXmlNode maxFileSize = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			maxFileSize.setName("maxFileSize");
			maxFileSize.setContent("64MB");

			IEFXmlNode maxHistory = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			maxHistory.setName("maxHistory");
			maxHistory.setContent("5");

			rollingPolicy.addNode(fileNamePattern);
			rollingPolicy.addNode(maxFileSize);
			rollingPolicy.addNode(maxHistory);

			/* <encoder> node within <appender> */

			IEFXmlNode encoder = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			encoder.setName("encoder");

			appender.addNode(encoder);

			/* <pattern> within <encoder> */

			IEFXmlNode pattern = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			pattern.setName("pattern");
			pattern.setContent("%d{yyyy-MM-dd HH:mm:ss.SSS,GMT} %X{userName} %X{sessionId} %msg%n");

			encoder.addNode(pattern);
			/********************************** </appender> ************************/
			/********************************** <logger> ***************************/
			IEFXmlNode logger = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			logger.setName("logger");

			logger.setAttributeValue("name", "IEF_Logger");
			// The logger is written switched off and non-additive, so nothing reaches the appender
			// or parent loggers until its level is raised.
			logger.setAttributeValue("level", "OFF");
			logger.setAttributeValue("additivity", "FALSE");

			IEFXmlNode appenderRef = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			appenderRef.setName("appender-ref");
			appenderRef.setAttributeValue("ref", "IEFLoggerAppender");

			logger.addNode(appenderRef);
			/********************************** </logger> **************************/
			/********************************** <included> *************************/

			IEFXmlNode root = new IEFXmlNodeImpl(Node.ELEMENT_NODE);
			root.setName("included");
			
			root.addNode(appender);
			root.addNode(logger);
			String content= root.getXmlString();

			buffWrite = new BufferedWriter(new FileWriter(loggingConfigFile));
			buffWrite.write(content);
			

			buffWrite.close();
		} catch (Exception e) {
			System.out.println("Failed to generate ENOIEFLoggingConfig.xml");
			e.printStackTrace();
		} 
	}

}
