package com.calnera.MCADIntegration.utils;

import java.lang.reflect.InvocationTargetException;

public class DSCCustomClassFactory
{
	/**
	 * <p/>
	 * This method returns the instance of the class. If the class is customized, then it 
	 * returns instance of customized class 
	 * @param clsName,name of class
	 * @param ctrParams,string array of parameters of constructor
	 * @param ctrValues,array of constructor value
	 * @param registry,DSCRegistry
	 * @return the created instance
	 * @throws java.lang.Exception
	 */
	public static Object getCustomClassInstance(String clsName, String[] ctrParams, Object[] ctrValues, DSCRegistry registry) throws Exception
	{
		Object obj = null;
		// The registry may name a replacement class. A null result means the requested class
		// itself is built.
		String customizedClsName = registry.getCustomClassName(clsName);
		if( customizedClsName == null )
			customizedClsName = clsName;
		try
		{
			// ctrParams must hold class names that Class.forName accepts, matching ctrValues in
			// order and count. Primitive names such as "int" fail with ClassNotFoundException.
			Class[] params = new Class[ctrParams.length];
			for(int i=0; i<params.length; i++)
				params[i] = Class.forName(ctrParams[i]);
			// getConstructor finds only public constructors.
			obj = Class.forName(customizedClsName).getConstructor(params).newInstance(ctrValues);
		}
		catch(IllegalAccessException iae) 
		{			
			System.out.println("[DSCCustomClassFactory.getCustomClassInstance]IllegalAccessException: "+iae.getMessage());
			MCADException.createException(iae.getMessage(), iae);
		}
		catch(ClassNotFoundException cnfe) 
		{
		    System.out.println("[DSCCustomClassFactory.getCustomClassInstance]ClassNotFoundException: "+cnfe.getMessage());
			MCADException.createException(cnfe.getMessage(), cnfe);
		}
		catch(InstantiationException ie) {
		    System.out.println("[DSCCustomClassFactory.getCustomClassInstance]InstantiationException: "+ie.getMessage());
			MCADException.createException(ie.getMessage(), ie);
		}
		catch(InvocationTargetException ite) 
		{
			// The wrapper's message is often null, so the message of the exception thrown inside
			// the constructor is used instead.
			String emsg = ite.getMessage();
			if( emsg == null )
			{
			    Throwable tex = ite.getTargetException();
			    if( tex != null )
			    {
			        emsg = tex.getMessage();
			        MCADException.createException(emsg, tex);
			    }
			}
		    System.out.println("[DSCCustomClassFactory.getCustomClassInstance]InvocationException: "+emsg);
			MCADException.createException(emsg, ite);
		}
		catch(Exception e) 
		{
		    e.printStackTrace();
		    System.out.println("[DSCCustomClassFactory.getCustomClassInstance]Exception: "+e.getMessage());
			MCADException.createException(e.getMessage(), e);
		}
		// If createException returns without throwing, the caller gets null here.
		return obj;
	}

}
