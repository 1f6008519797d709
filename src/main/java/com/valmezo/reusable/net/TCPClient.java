/*
 * Client connection whose mainFunction first opens a socket to ip and port, runs the subclass
 * hooks and registers with the heartbeat monitor, then hands off to the inherited mainFunction. A
 * failed connect closes the connection, calls onConnectionError and sleeps five seconds before
 * returning false, so the inherited step is skipped.
 */
package com.valmezo.reusable.net;

import java.net.Socket;

public abstract class TCPClient extends TCPConnection
{
	public TCPClient()
	{
		super();
	}
	
	public TCPClient(String ip,int port)
	{
		super(ip,port);
	}
	
	protected void beforeConnect2Server()
	{
		
	}
	
	protected boolean connect2Server()
	{
		try
		{
			if (isConnected()) return true;
			dis = null;
			dos = null;
			beforeConnect2Server();
			sk = new Socket(ip,port);
			onAttachSocket();
			afterConnection();
			TCPConnectionMonitor.register(this);
			return true;
		}
		catch (Throwable ioe)
		{
			closeConnection();
			onConnectionError();
			try
			{
				Thread.sleep(5000);
			}
			catch (Exception e){}
			return false;
		}
	}
	
    protected void onConnectionError()
    {
    	
    }
    
    protected void afterConnection() throws Exception
    {
    	
    }
    
	@Override
	protected void mainFunction() throws Exception
	{
		if (!connect2Server()) return;
		super.mainFunction();
	}
	
	public void open()
	{
		start();
	}
}
