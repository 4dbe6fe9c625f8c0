/*
 * Entry points that register a CAD integration and copy attribute values between two GCO business
 * objects. Each public method reads positional arguments from argv, checks how many there are, and
 * passes them on. Registration goes to the configurator from ENOXConfiguratorFactory. Both copy
 * methods build source and target BusinessObject handles from type, name and revision and hand
 * them to ENOIEFCopyGCOAttributes. copyOtherAttributes first turns a comma-separated list into a
 * set through getSetFromString.
 */
import com.dassault_systemes.enox.common.services.itf.def.ENOXConfiguratorFactory;
import com.gardalor.MCADIntegration.server.upgrade.ENOIEFAttributeConstants;
import com.gardalor.MCADIntegration.server.upgrade.ENOIEFCopyGCOAttributes;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.BusinessObject;
import matrix.db.Context;

public class ENOIEFRegistration_mxJPO {

	public void registerIntegration(Context context, String[] argv) throws Exception {

		try {
			if( null == argv )
			{
				throw new Exception( "Following arguments has to be specified : \n 1. integrationName \n 2. cadOrigin \n 3. gcoName \n 4. gcoType \n 5. gcoRevision \n & optionally \n 6. lrdDisable (Optional) - which is default to 'false' \n 7. showInParameterization (Optional)- which is default to 'true'" );
			}
			
			if( argv.length < 5 )
			{
				throw new Exception( "Following arguments has to be specified : \n 1. integrationName \n 2. cadOrigin \n 3. gcoName \n 4. gcoType \n 5. gcoRevision \n & optionally \n 6. lrdDisable (Optional) - which is default to 'false' \n 7. showInParameterization (Optional)- which is default to 'true'" );
			}
			
			String integrationName = argv[0];
			String cadOrigin = argv[1];
			String gcoName = argv[2];
			String gcoType = argv[3];
			String gcoRevision = argv[4];
			String lrdDisable = "false";
			String showInParameterization = "true";
			
			// When the sixth and seventh arguments are absent, lrdDisable stays 'false' and
			// showInParameterization stays 'true'.
			if ( argv.length > 5 )
			{
				lrdDisable = argv[5];
			}
			
			if ( argv.length > 6 )
			{
				showInParameterization = argv[6];
			}
			
			// argv supplies the name before the type, but the configurator takes the type before
			// the name, so the order is swapped here. Any failure is printed and then rethrown
			// unchanged.
			ENOXConfiguratorFactory.getConfigurator(context).registerIntegration( context, integrationName, gcoType, gcoName, gcoRevision, cadOrigin, lrdDisable, showInParameterization);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}
	
	public void copyConfiguredAttributes( Context context, String[] argv ) throws Exception
	{
		try {
			if( null == argv )
			{
				throw new Exception( "Following arguments has to be specified : \n 1. fromGCOName \n 2. fromGCOType \n 3. fromGCORevision \n 4. toGCOName \n 5. toGCOType \n& 6. toGCORevision" );
			}
			
			if( argv.length < 6 )
			{
				throw new Exception( "Following arguments has to be specified : \n 1. fromGCOType \n 2. fromGCOName \n 3. fromGCORevision \n 4. toGCOType \n 5. toGCOName \n& 6. toGCORevision \n" );
			}
			
			// Both objects are read in type, name, revision order, the same order the
			// BusinessObject constructor takes. The empty fourth constructor argument is the
			// vault.
			String fromType      = argv[0];
			String fromName      = argv[1];
			String fromRevision  = argv[2];
			String toType        = argv[3];
			String toName        = argv[4];
			String toRevision    = argv[5];
			
			BusinessObject fromBusobj = new BusinessObject(fromType, fromName, fromRevision, "");
			BusinessObject toBusObj = new BusinessObject(toType, toName, toRevision, "");
			
			ENOIEFCopyGCOAttributes copyTool = new ENOIEFCopyGCOAttributes();
			copyTool.copyMappingAttributes(context, fromBusobj, toBusObj);
			
 		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	public void copyOtherAttributes( Context context, String[] argv ) throws Exception
	{
		// A null argv returns quietly without copying, whereas the two methods above throw.
		if( null != argv )
		{
			if( argv.length < 7 )
			{
				throw new Exception( "Following arguments has to be specified : \n 1. fromGCOType \n 2. fromGCOName \n 3. fromGCORevision \n 4. toGCOType \n 5. toGCOName \n& 6. toGCORevision \n 7. attributeList(comma separated)" );
			}
			
			String fromType        = argv[0];
			String fromName        = argv[1];
			String fromRevision    = argv[2];
			String toType          = argv[3];
			String toName          = argv[4];
			String toRevision      = argv[5];
			String attributeList   = argv[6];
			
			BusinessObject fromBusobj = new BusinessObject(fromType, fromName, fromRevision, "");
			BusinessObject toBusObj = new BusinessObject(toType, toName, toRevision, "");
			
			// The six defaults below are added to whatever the caller listed, and the set absorbs
			// any of them that were already named.
			Set<String> attributeSet = this.getSetFromString(attributeList, ",");
			
			//Default Adapted Attributes
			attributeSet.add(ENOIEFAttributeConstants.IEF_Pref_MCADInteg_UseZipInCADFileOperations);
			attributeSet.add(ENOIEFAttributeConstants.IEF_Pref_MCADInteg_WarnForFileOverwrite);
			attributeSet.add(ENOIEFAttributeConstants.IEF_Pref_MCADInteg_UseZipInFileOperations);
			attributeSet.add(ENOIEFAttributeConstants.IEF_CheckObsoleteAcrossRevisions);
			attributeSet.add(ENOIEFAttributeConstants.IEF_Pref_IEF_DefaultFolder);
			attributeSet.add(ENOIEFAttributeConstants.IEF_Pref_MCADInteg_SelectedDerivedOutputs);
					
			ENOIEFCopyGCOAttributes copyTool = new ENOIEFCopyGCOAttributes();
			copyTool.simpleCopy(context, fromBusobj, toBusObj, attributeSet);
		}
	}
	
	/**
	 * Every character of separator acts as a delimiter, and empty tokens between adjacent
	 * delimiters are skipped, so 'A, B,,A' gives {A, B}. A token of only spaces becomes an empty
	 * string after trimming. A null input yields an empty but modifiable set, so the caller can
	 * still add its defaults.
	 */
	private Set<String> getSetFromString( String inputString, String separator )
	{
		Set<String> resultSet = new HashSet<String>();
		
		if( null != inputString )
		{
			StringTokenizer tokenizer = new StringTokenizer(inputString, separator);
				
			while(tokenizer.hasMoreTokens()) 
			{
				resultSet.add(tokenizer.nextToken().trim());
			}
		}
		return resultSet;
	}

}
