/*
 * Provides a HashMap whose String keys can be matched without regard to case. When it is built
 * with isCaseSensitive false, put, get, containsKey and remove lowercase any String key before
 * handing it to HashMap. Keys are therefore stored in lowercase, so put("PartA", v) followed by
 * get("PARTA") finds v. Non-String keys, and all keys in the default case-sensitive mode, pass
 * through unchanged. putAll sends ordinary maps through the overriding put so their keys are
 * folded too.
 */
package com.calnera.MCADIntegration.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DECCustomHashMap extends HashMap {

	/**
	 * Fixed at construction. The default of true turns off all key folding.
	 */
	private boolean isSystemCaseSensitive = true;
	public DECCustomHashMap() {
		super();
	}
	
	public DECCustomHashMap(int size) {
		super(size);
	}
	
	public DECCustomHashMap(boolean isCaseSensitive) {
		super();
		isSystemCaseSensitive = isCaseSensitive;
	}
	
	public DECCustomHashMap(boolean isCaseSensitive, int size) {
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
			String ky = (String)key;
			if (!isSystemCaseSensitive) {
				ky = ky.toLowerCase();
			}
			return super.put(ky, value);
		} else {
			return super.put(key, value);
		}
	}

	public synchronized Object remove(Object key){
		if (key instanceof String) {
			String ky = (String)key;
			if (!isSystemCaseSensitive) {
				ky = ky.toLowerCase();
			}
			return super.remove(ky);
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
				// Goes through this class's put rather than HashMap's, so each String key from a
				// plain map is lowercased when folding is on.
				this.put(((mapEntry).getKey()),((mapEntry).getValue()));
			}
		}
	}
}
