/*
 * Messages write themselves to a connection and read themselves back from it.
 */
package com.valmezo.reusable.net;

public interface PackageMessage {
	public void writePackage(TCPConnection conn)throws Exception;
	public void readPackage(TCPConnection conn)throws Exception;
}
