/*
 * Checked exception for a wrong number of parameters, carrying no message.
 */
package com.valmezo.reusable.util;

public class InvalidParameterCountException extends Exception
{
	private static final long serialVersionUID = -424736437145208499L;
	public InvalidParameterCountException()
	{
		
	}	
}
