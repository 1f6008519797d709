/*
 * Mutable, serializable boolean holder, false by default, usable as an output parameter.
 */
package com.valmezo.reusable.util;

import java.io.Serializable;

public class BooleanWrapper implements Serializable
{
	 private static final long serialVersionUID = -4265188471636632010L;
	
	public boolean value = false;
	public BooleanWrapper()
	{
		
	}
	public BooleanWrapper(boolean v)
	{
		value = v;
	}
}
