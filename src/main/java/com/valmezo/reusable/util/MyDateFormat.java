package com.valmezo.reusable.util;

import java.text.SimpleDateFormat;

/**
 * Lenient date format shared by Variant; not thread-safe, callers lock the instance.
 */
public class MyDateFormat extends SimpleDateFormat
{
	private static final long serialVersionUID = 4017392735482651139L;

	public MyDateFormat(String pattern)
	{
		super(pattern);
	}
}
