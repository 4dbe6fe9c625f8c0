/*
 * Copies attribute values between two existing business objects. copyMappingAttributes reads the
 * four standard mapping attributes on both objects and splits each value into newline-separated
 * lines. It then writes the source lines the target lacks into the target's customized
 * counterparts, named in ENOIEFAttributeConstants. simpleCopy copies a given set of attributes
 * unchanged. Both methods first check that each object exists, and the private helpers handle the
 * conversions between strings, sets and attribute lists.
 */
package com.gardalor.MCADIntegration.server.upgrade;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Attribute;
import matrix.db.AttributeList;
import matrix.db.AttributeType;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.util.StringList;

public class ENOIEFCopyGCOAttributes {

    /**
     * Both objects must exist. Otherwise the exception message lists each missing object as type,
     * name and revision, each on its own line.
     */
    public void copyMappingAttributes(Context context, BusinessObject source, BusinessObject target) throws Exception {
        if(!source.exists(context) || !target.exists(context)) {
            String message = "Following Object/s is not present in DB\n";
            if(!source.exists(context)) 
                message = message + source.getTypeName() + " " + source.getName() + " " + source.getRevision() + "\n";
            if(!target.exists(context)) 
                message = message + target.getTypeName() + " " + target.getName() + " " + target.getRevision() + "\n";
            throw new Exception(message);
        }
        StringList attrNameList = new StringList();
        attrNameList.add(ENOIEFAttributeConstants.MCADInteg_CADToMxAttribMapping);
        attrNameList.add(ENOIEFAttributeConstants.MCADInteg_MxToCADAttribMapping);
        attrNameList.add(ENOIEFAttributeConstants.MCADInteg_CADToMxRelAttribMapping);
        attrNameList.add(ENOIEFAttributeConstants.MCADInteg_MxToCADRelAttribMapping);

        // Only the four standard mapping attributes are read from each object.
        AttributeList fromObjAttrs = source.getAttributes(context, attrNameList);
        AttributeList toObjAttrs = target.getAttributes(context, attrNameList);
        Iterator fromObjAttrItr = fromObjAttrs.iterator();
        Map<String, String> attributeNameValueMap = new HashMap<>();
        String separator = "\n";
        while(fromObjAttrItr.hasNext()) {
            Attribute fromAttribute = (Attribute)fromObjAttrItr.next();
            String fromAttrName = fromAttribute.getName();
            String fromAttrValue = fromAttribute.getValue();
            Iterator toObjAttrItr = toObjAttrs.iterator();
            while(toObjAttrItr.hasNext()) {
                Attribute toAttribute = (Attribute) toObjAttrItr.next();
                String toAttrName = toAttribute.getName();
                String toAttrValue = toAttribute.getValue();
                // Attributes are paired by name, so each source attribute is compared with the
                // same attribute on the target.
                if(fromAttrName.equals(toAttrName)) {
                    Set<String> fromSetValues = getSetFromString(fromAttrValue, separator);
                    Set<String> toSetValues = getSetFromString(toAttrValue, separator);
                    // Collects the lines present on the source but not on the target. For example,
                    // source lines a, b, c and target line b give {a, c}.
                    Set<String> setToAdd = getAdditionalAttributes(fromSetValues, toSetValues);
                    toSetValues.addAll(setToAdd);
                    // The written value holds only those missing lines, joined by newlines in
                    // HashSet order. When no lines are missing, it is the empty string.
                    String finaltoAttrValue = getStringFromSet(setToAdd, separator);
                    // The result is stored under the customized counterpart, so the standard
                    // attributes on the target are left as they were.
                    String attrName = ENOIEFAttributeConstants.ootbToCustomAttributeMapping.get(toAttrName);
                    attributeNameValueMap.put(attrName, finaltoAttrValue);
                }
            }

        }
        System.out.println("attributeNameValueMap: " +  attributeNameValueMap);
        AttributeList toAttList = getAttributesListFromMap(attributeNameValueMap);
        // Writes every collected customized attribute to the target in one call.
        target.setAttributes(context, toAttList);
    }
    /**
     * Runs the same existence check as copyMappingAttributes, then copies the named attributes
     * from source to target with their values unchanged.
     */
    public void simpleCopy(Context context, BusinessObject source, BusinessObject target, Set<String> attributeNames) throws Exception {
        if(!source.exists(context) || !target.exists(context)) {
            String message = "Following Object/s is not present in DB\n";
            if(!source.exists(context))
                message = message + source.getTypeName() + " " + source.getName() + " " + source.getRevision() + "\n";
            if(!target.exists(context))
                message = message + target.getTypeName() + " " + target.getName() + " " + target.getRevision() + "\n";
            throw new Exception(message);
        }
        StringList attrNameList = getStringList(attributeNames);
        AttributeList fromObjAttrs = source.getAttributes(context, attrNameList);
        target.setAttributes(context,fromObjAttrs);
    }
    private StringList getStringList(Set<String> attributeNames) {
        StringList stringList = new StringList();
        Iterator<String> itr = attributeNames.iterator();
        while(itr.hasNext()){
            stringList.add(itr.next());
        }
        return stringList;
    }

    /**
     * StringTokenizer skips empty tokens, so blank lines are dropped. Trimming makes lines that
     * differ only in surrounding spaces compare equal.
     */
    private Set<String> getSetFromString(String attrValue, String separator) {
		Set<String> attributes = new HashSet<>();
		StringTokenizer stringTokenizer = new StringTokenizer(attrValue, separator);
		while (stringTokenizer.hasMoreTokens()) {
			attributes.add(stringTokenizer.nextToken().trim());
		}
		return attributes;
	}

    private String getStringFromSet(Set<String> attrValues, String separator) {
		StringBuffer stringBuffer = new StringBuffer();
		for (String string : attrValues) {
			stringBuffer.append(string).append(separator);
		}
		// Removes the trailing separator. deleteCharAt drops one character, which matches the
		// one-character newline used here. An empty set leaves nothing to remove.
		int indexOf = stringBuffer.lastIndexOf(separator);
		if (indexOf != -1) {
			stringBuffer.deleteCharAt(indexOf);
		}
		return stringBuffer.toString();
	}

    private Set<String> getAdditionalAttributes(Set<String> set, Set<String> toSet) {
		Set<String> returnValue = new HashSet<>();
		for (String string : set) {
			if (!toSet.contains(string)) {
				returnValue.add(string);
			}
		}
		return returnValue;
	}

	/**
	 * Builds one Attribute per map entry, naming its type by the map key.
	 */
	private AttributeList getAttributesListFromMap(Map<String, String> attributeNameValueMap) {
		AttributeList attributeList = new AttributeList(attributeNameValueMap.size());
		Iterator<String> keySetItr = attributeNameValueMap.keySet().iterator();
		while (keySetItr.hasNext()) {
			String key = keySetItr.next();
			String value = attributeNameValueMap.get(key);
			attributeList.addElement(new Attribute(new AttributeType(key), value));
		}
		return attributeList;
	}
}
