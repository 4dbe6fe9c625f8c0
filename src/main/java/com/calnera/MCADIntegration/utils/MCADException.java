package com.calnera.MCADIntegration.utils;

public class MCADException extends Exception {

	public MCADException(String message, Throwable cause) {
		super(message, cause);
	}

	/** Throws an MCADException with the message and its cause. */
	public static void createException(String message, Throwable cause) throws MCADException {
		throw new MCADException(message, cause);
	}
}
