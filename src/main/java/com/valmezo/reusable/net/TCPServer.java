/*
 * Server-side connection built from an accepted socket and flagged as a server.
 */
package com.valmezo.reusable.net;

import java.net.Socket;

public abstract class TCPServer extends TCPConnection
{
	public TCPServer()
	{
		super();
	}
	
	public TCPServer(Socket sk) throws Exception
	{
		super(sk);
		isServer = true;
		
	}
}
