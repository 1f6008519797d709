package com.valmezo.reusable.net;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class TCPServerListener extends Thread
{
	protected String ip;
	protected int port;
	protected ServerSocket sk;
	public TCPServerListener(String ip,int port)
	{
		this.ip = ip;
		this.port = port;
	}
	
	public abstract TCPServer createServer(Socket clientSocket);
	
	public boolean open()
	{
		try
		{
			// A null or empty ip listens on all local addresses.
			if (ip == null || ip.equals(""))
				sk = new ServerSocket(port);
			else
			{
				sk = new ServerSocket();
				sk.bind(new InetSocketAddress(ip,port));
			}
			start();
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	public void run()
	{
		setName("TCPServerListener");
		while (true)
		{
			try
			{
				Socket skClient = sk.accept();
				TCPServer conn = createServer(skClient);
				if (conn != null)
				{
					// This is the listening socket's local address, not the client's.
					conn.ip = sk.getInetAddress().getHostAddress();					
					conn.start();
				}
				else
				{
					// A null server means the client socket is closed here.
					skClient.close();
					Thread.sleep(2000);//防止反复创建
				}
			}
			catch (Throwable t)
			{
				// Accept and setup errors are ignored. The listener loops forever.
				;
			}
		}
	}
}
