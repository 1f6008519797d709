/*
 * Checked exception that stores the offending parameter's name and value in package-visible
 * fields, without a message.
 */
package com.valmezo.reusable.util;

public class InvalidParameterException extends Exception
{
	private static final long serialVersionUID = 5322859846016507790L;
	
	String paramName;
	String paramValue;
	public InvalidParameterException(String paramName,String paramValue)
	{		
		this.paramName = paramName;
		this.paramValue = paramValue;
	}
}
