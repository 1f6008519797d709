/*
 * Holds a string array and prints it bracketed, e.g. [a, b, ].
 */
package com.valmezo.reusable.comobj.ws;

public class ArrayOfString
{
	public String[] string;
	public String toString()
	{
		String ret = "[";
		for(int i = 0; string != null && i < string.length; i++)
		{
			ret += string[i] + ", ";
		}
		ret += "]";
		return ret;
	}
}
