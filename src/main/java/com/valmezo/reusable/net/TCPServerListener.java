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
			// A socket whose bind failed is closed here.
			try { if (sk != null && !sk.isBound()) sk.close(); } catch (Exception e1) {}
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
					// The client's address.
					conn.ip = skClient.getInetAddress().getHostAddress();					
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
				// A closed socket ends the listener; other accept and setup errors pause before the
				// next accept.
				if (sk.isClosed()) break;
				try { Thread.sleep(2000); } catch (InterruptedException ie) {}
			}
		}
	}
}
