package com.valmezo.reusable.util;

import java.io.Serializable;

/**
 * Mutable string holder for passing a text through a parameter. It defaults to "".
 */
public class StringWrapper implements Serializable
{
	private static final long serialVersionUID = 7204512896311548203L;

	public String value = "";
	public StringWrapper()
	{
		
	}
	public StringWrapper(String v)
	{
		value = v;
	}
}
