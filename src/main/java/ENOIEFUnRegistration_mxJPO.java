/*
 * Removes one integration entry from the XML registry held in the IEF-RegistryData attribute of
 * the IEF-GlobalRegistry business object. unregisterIntegration reads that attribute through
 * getRegisteredInfo and parses it. It then deletes the matching integration element and writes the
 * whole remaining XML back through setRemainingRegisteredIntegrations. Both helpers run MQL
 * against the object named by the type, name and revision fields, so the read and the write
 * address the same object.
 */
import com.calnera.MCADIntegration.utils.MCADXMLUtils;
import com.calnera.MCADIntegration.utils.xml.IEFXmlNode;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class ENOIEFUnRegistration_mxJPO {
	/**
	 * These identify the single registry object; both MQL helpers build their first three
	 * arguments from them.
	 */
	String  type            = "IEF-GlobalRegistry";
	String  name            = "IEF-GlobalRegistry";
	String  revision        = "-";
	
	private static final String SUCCESS = "SUCCESS";
	private static final String NOT_FOUND = "NOT_FOUND";
	
	/**
	 * Returns SUCCESS when the integration was removed. Returns NOT_FOUND when the registry is
	 * blank or has no integration with that name. Missing args, or a failed write of the registry,
	 * throw.
	 */
	public String unregisterIntegration(Context context, String[] args) throws Exception {
		String result = SUCCESS;
		if (null != args && args.length != 0) {
			String integName = args[0];
			InputStream inputIS = getRegisteredInfo(context);
			if (null != inputIS) {
				String IntegrationXML = null;
				IEFXmlNode xmlDoc = MCADXMLUtils.parse(inputIS, "utf-8");
				IEFXmlNode integrationNode = null;
				Enumeration nodes = xmlDoc.getChildrenByName("integration");
				boolean isIntegFound = false;
				IEFXmlNode deleteNode = null;
				while (nodes.hasMoreElements()) {
					integrationNode = (IEFXmlNode) nodes.nextElement();
					IEFXmlNode name = integrationNode.getChildByName("name");
					// The match is exact and case-sensitive on the text of the name element's
					// first child. The loop stops at the first match, so a later entry with the
					// same name stays.
					String nameVal = name.getFirstChild().getContent();
					if (nameVal.equals(integName)) {
						System.out.println("integration found : " + nameVal);
						isIntegFound = true;
						deleteNode=integrationNode;
						break;
					}
				}
				if (isIntegFound) {
					// Removing the node from the parsed tree and reserializing it means the stored
					// value is replaced by the full document minus that one entry.
					xmlDoc.deleteChild(deleteNode);
					IntegrationXML = xmlDoc.getXmlString();
					System.out.println("FinalXML : " + IntegrationXML);
					setRemainingRegisteredIntegrations(context, IntegrationXML);
				} else {
					result = NOT_FOUND;
					System.out.println("Could not find integration : " + integName);
				}
			} else {
				result = NOT_FOUND;
				System.out.println("Integration registry is empty. Could not find integration : " + integName);
			}
		} else {

			throw new Exception("Enter integrationName as argument");
		}
		return result;
	}
	
	private void setRemainingRegisteredIntegrations ( Context context ,String xml) throws MatrixException{
		
		String attributeName    = "IEF-RegistryData";
		// The attribute name and the new XML are passed as positional parameters $4 and $5 instead
		// of being spliced into the command text. A false status becomes a MatrixException
		// carrying the MQL error.
		String invokeCommand = "modify bus $1 $2 $3 $4 $5"; 
		String args[] = new String[5];
		args[0] = type;
		args[1] = name;
		args[2] = revision;
		args[3] = attributeName;
		args[4] = xml;
		boolean status = false;
		
		MQLCommand modifyMQLCommand = new MQLCommand();
		status = modifyMQLCommand.executeCommand(context,invokeCommand,args);
		System.out.println("PSUTestCase status--> " + status);
		System.out.println("PSUTestCase errorCode--> " + modifyMQLCommand.getError());
		if (!status) {
			throw new MatrixException(modifyMQLCommand.getError());
		}
	}
	
	private InputStream getRegisteredInfo(Context context) throws MatrixException, FileNotFoundException{
		String printAttribute    = "attribute[IEF-RegistryData].value";
		// 'dump' prints only the selected value without labels, so the result is the raw registry
		// XML.
		String invokeCommand = "print bus $1 $2 $3 select $4 dump"; 
		String args[] = new String[4];
		args[0] = type;
		args[1] = name;
		args[2] = revision;
		args[3] = printAttribute;
		boolean status = false;
		MQLCommand printMQLCommand = new MQLCommand();
		status = printMQLCommand.executeCommand(context,invokeCommand,args);
		String integInfoFromDB = printMQLCommand.getResult();
		System.out.println("PSUTestCase status--> " + status);
		System.out.println("PSUTestCase errorCode--> " + printMQLCommand.getError());
		ByteArrayInputStream inputIS = null;
		// A failed command or a blank value yields null, which the caller reports as NOT_FOUND.
		// The bytes are UTF-8 to match the 'utf-8' encoding handed to the parser.
		if(status && null != integInfoFromDB && !integInfoFromDB.trim().isEmpty()){
			inputIS = new ByteArrayInputStream(integInfoFromDB.getBytes(StandardCharsets.UTF_8));
		}
		return inputIS;
	}
	

}
