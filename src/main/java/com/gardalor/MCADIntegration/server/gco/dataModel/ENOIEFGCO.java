package com.gardalor.MCADIntegration.server.gco.dataModel;

import com.gardalor.MCADIntegration.server.upgrade.ENOIEFAttributeConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A GCO as read from the database: its type, name, revision and the values of its configuration
 * attributes.
 */
public class ENOIEFGCO {

	public static final String MCADInteg_TypeClassMapping = "MCADInteg-TypeClassMapping";
	public static final String MCADInteg_CADTypeMxTypeMapping = "MCADInteg-CADTypeMxTypeMapping";
	public static final String MCADInteg_RelMapping = "MCADInteg-RelMapping";
	public static final String MCADInteg_TypeFormatMapping = "MCADInteg-TypeFormatMapping";
	public static final String MCADInteg_TemplateCADTypes = "MCADInteg-TemplateCADTypes";
	public static final String MCADInteg_TypePolicyMapping = "MCADInteg-TypePolicyMapping";
	public static final String MCADInteg_CADToMxExtensionMapping = "MCADInteg-CADToMxExtensionMapping";

	/** The attributes that the reader reads. */
	public static final List<String> ATTRIBUTES = List.of(MCADInteg_TypeClassMapping, MCADInteg_CADTypeMxTypeMapping,
			MCADInteg_RelMapping, MCADInteg_TypeFormatMapping, MCADInteg_TemplateCADTypes, MCADInteg_TypePolicyMapping,
			MCADInteg_CADToMxExtensionMapping, ENOIEFAttributeConstants.MCADInteg_CADToMxAttribMapping,
			ENOIEFAttributeConstants.MCADInteg_MxToCADAttribMapping, ENOIEFAttributeConstants.MCADInteg_CADToMxRelAttribMapping,
			ENOIEFAttributeConstants.MCADInteg_MxToCADRelAttribMapping);

	private final String type;
	private final String name;
	private final String revision;
	private final Map<String, String> attributeValues = new HashMap<>();

	public ENOIEFGCO(String type, String name, String revision) {
		this.type = type;
		this.name = name;
		this.revision = revision;
	}

	public void setAttributeValue(String attribute, String value) {
		attributeValues.put(attribute, value);
	}

	/**
	 * The lines of the attribute, "LEFT|RIGHT" each, as LEFT to the comma-separated items of RIGHT.
	 * Items are trimmed and blank ones dropped, blank lines are skipped, a line with no '|' has no
	 * items, and where two lines share a LEFT the later one stands. A missing attribute reads as
	 * empty.
	 */
	public Map<String, List<String>> getMapping(String attribute) {
		Map<String, List<String>> mapping = new LinkedHashMap<>();
		for (String line : attributeValues.getOrDefault(attribute, "").split("\n")) {
			if (line.isBlank()) {
				continue;
			}
			int separator = line.indexOf('|');
			List<String> items = new ArrayList<>();
			for (String item : (separator < 0 ? "" : line.substring(separator + 1)).split(",")) {
				if (!item.isBlank()) {
					items.add(item.trim());
				}
			}
			mapping.put((separator < 0 ? line : line.substring(0, separator)).trim(), items);
		}
		return mapping;
	}

	/** The known CAD types: all those that TypeClassMapping lists under a class. */
	public Set<String> getCadTypes() {
		Set<String> cadTypes = new LinkedHashSet<>();
		for (List<String> classCadTypes : getMapping(MCADInteg_TypeClassMapping).values()) {
			cadTypes.addAll(classCadTypes);
		}
		return cadTypes;
	}

	public String toString() {
		return type + " " + name + " " + revision;
	}
}
