/*
 * Provides a Vector that can hold String elements in lowercase so that membership tests ignore
 * case. With isCaseSensitive false, add, contains and remove(Object) lowercase a String argument
 * first. So after add("Nut") the stored element is "nut", and contains("NUT") is true.
 */
package com.calnera.MCADIntegration.utils;

import java.util.Iterator;
import java.util.List;

public class DECCustomVector extends java.util.Vector {

	private boolean isSystemCaseSensitive = true;
	public DECCustomVector() {
		super();
	}
	
	public DECCustomVector(int size) {
		super(size);
	}
	
	public DECCustomVector(boolean isCaseSensitive) {
		super();
		isSystemCaseSensitive = isCaseSensitive;
	}
	
	public DECCustomVector(boolean isCaseSensitive, int size) {
		super(size);
		isSystemCaseSensitive = isCaseSensitive;
	}
	

	public synchronized boolean contains(Object key){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.contains(in);
		} else {
			return super.contains(key);
		}
	}

	public synchronized boolean add(Object key){
		if (key instanceof String) {
			String in = (String)key;
			if (!isSystemCaseSensitive) {
				in = in.toLowerCase();
			}
			return super.add(in);
		} else {
			return super.add(key);
		}
	}

	public synchronized boolean remove(Object key){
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
	
	public synchronized void addAll(List t){
		if(t instanceof DECCustomVector){
			super.addAll(t);
		}else{
			Iterator i = t.iterator();
			while(i.hasNext()){
				// Each element goes through the overriding add, so String elements from an
				// ordinary list are folded just like single additions.
				this.add(i.next());
			}
		}
	}
}
