/*
 * Checked exception for a type mismatch, with a fixed default message or a given one.
 */
package com.valmezo.reusable.util;

public class TypeMismatchException extends Exception
{
	private static final long serialVersionUID = -2349291636053094174L;
	
	public TypeMismatchException()
	{
		super("类型不匹配");
	}
	
	public TypeMismatchException(String s)
	{
		super(s);
	}
}
