/*
 * Provides a Hashtable whose String keys can be matched without regard to case, using the same
 * logic as DECCustomHashMap. When isCaseSensitive is false, put, get, containsKey and remove
 * lowercase String keys first. So put("Bolt", v) stores under "bolt", and containsKey("BOLT") is
 * true. Other key types are used as given. Because it is a Hashtable, it still rejects null keys
 * and values with a NullPointerException, which the non-String branch passes straight through.
 */
package com.calnera.MCADIntegration.utils;

import java.util.Iterator;
import java.util.Map;

public class DECCustomHashtable extends java.util.Hashtable {

	/**
	 * Set only by the constructors. When no flag is given it keeps its default of true, meaning no
	 * folding.
	 */
	private boolean isSystemCaseSensitive = true;
	public DECCustomHashtable() {
		super();
	}
	
	public DECCustomHashtable(int size) {
		super(size);
	}
	
	public DECCustomHashtable(boolean isCaseSensitive) {
		super();
		isSystemCaseSensitive = isCaseSensitive;
	}
	
	public DECCustomHashtable(boolean isCaseSensitive, int size) {
		super(size);
		isSystemCaseSensitive = isCaseSensitive;
	}
	

	public synchronized boolean containsKey(Object key){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.containsKey(in);
		} else {
			return super.containsKey(key);
		}
	}

	public synchronized Object get(Object key){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.get(in);
		} else {
			return super.get(key);
		}
	}

	public synchronized Object put(Object key, Object value){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.put(in, value);
		} else {
			return super.put(key, value);
		}
	}

	public synchronized Object remove(Object key){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.remove(in);
		} else {
			return super.remove(key);
		}
	}
	
	public synchronized void putAll(java.util.Map t){
		if(t instanceof DECCustomHashtable || t instanceof DECCustomHashMap){
			super.putAll(t);
		}else{
			Iterator i = t.entrySet().iterator();

			while(i.hasNext()){
				Map.Entry mapEntry = (Map.Entry) i.next();
				this.put(((mapEntry).getKey()),((mapEntry).getValue()));
			}
		}
	}
}
