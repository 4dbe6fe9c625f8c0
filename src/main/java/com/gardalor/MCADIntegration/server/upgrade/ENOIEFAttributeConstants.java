/*
 * Holds the attribute names used when copying mapping attributes, and a fixed lookup from each of
 * the four standard mapping attributes to its customized counterpart.
 */
package com.gardalor.MCADIntegration.server.upgrade;

import java.util.HashMap;
import java.util.Map;

public class ENOIEFAttributeConstants {

	public static final String MCADInteg_CADToMxAttribMapping = "MCADInteg-CADToMxAttribMapping";
	public static final String MCADInteg_MxToCADAttribMapping = "MCADInteg-MxToCADAttribMapping";
	public static final String MCADInteg_CADToMxRelAttribMapping = "MCADInteg-CADToMxRelAttribMapping";
	public static final String MCADInteg_MxToCADRelAttribMapping = "MCADInteg-MxToCADRelAttribMapping";
	/**
	 * Preference and folder attribute names. None of these appear in the lookup map below.
	 */
	public static final String IEF_Pref_MCADInteg_UseZipInCADFileOperations = "IEF-Pref-MCADInteg-UseZipInCADFileOperations";
	public static final String IEF_Pref_MCADInteg_WarnForFileOverwrite = "IEF-Pref-MCADInteg-WarnForFileOverwrite";
	public static final String IEF_Pref_MCADInteg_UseZipInFileOperations = "IEF-Pref-MCADInteg-UseZipInFileOperations";
	public static final String IEF_CheckObsoleteAcrossRevisions = "IEF-CheckObsoleteAcrossRevisions";
	public static final String IEF_Pref_IEF_DefaultFolder = "IEF-Pref-IEF-DefaultFolder";
	public static final String IEF_Pref_MCADInteg_SelectedDerivedOutputs = "IEF-Pref-MCADInteg-SelectedDerivedOutputs";
	
	/**
	 * Each customized name is the standard name with a "Cust-" prefix. These are the attributes
	 * that copyMappingAttributes writes to.
	 */
	public static final String Cust_MCADInteg_CADToMxAttribMapping = "Cust-MCADInteg-CADToMxAttribMapping";
	public static final String Cust_MCADInteg_MxToCADAttribMapping = "Cust-MCADInteg-MxToCADAttribMapping";
	public static final String Cust_MCADInteg_CADToMxRelAttribMapping = "Cust-MCADInteg-CADToMxRelAttribMapping";
	public static final String Cust_MCADInteg_MxToCADRelAttribMapping = "Cust-MCADInteg-MxToCADRelAttribMapping";
	
	
	
	/**
	 * Built once when the class loads. Looking up any name other than the four mapping attributes
	 * returns null.
	 */
	public static final Map<String, String> ootbToCustomAttributeMapping = init();
	/**
	 * Fills a plain HashMap with exactly four pairs, for example MCADInteg-CADToMxAttribMapping to
	 * Cust-MCADInteg-CADToMxAttribMapping.
	 */
	private static Map<String, String> init() {
		Map<String, String> ootbToCustomAttributeMapping = new HashMap<>();
		ootbToCustomAttributeMapping.put(MCADInteg_CADToMxAttribMapping, Cust_MCADInteg_CADToMxAttribMapping);
		ootbToCustomAttributeMapping.put(MCADInteg_MxToCADAttribMapping, Cust_MCADInteg_MxToCADAttribMapping);
		ootbToCustomAttributeMapping.put(MCADInteg_CADToMxRelAttribMapping, Cust_MCADInteg_CADToMxRelAttribMapping);
		ootbToCustomAttributeMapping.put(MCADInteg_MxToCADRelAttribMapping, Cust_MCADInteg_MxToCADRelAttribMapping);
		return ootbToCustomAttributeMapping;
	}
}
