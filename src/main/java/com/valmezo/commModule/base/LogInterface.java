package com.valmezo.commModule.base;

/**
 * Where the communication module writes what happens on its links.
 */
public interface LogInterface
{
	public void debug(String msg);

	public void error(String msg);

	public void info(String msg);

	public void warn(String msg);
}
