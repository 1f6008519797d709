package com.valmezo.reusable.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * One TCP connection, run by its own thread. run() calls mainFunction round after round; each round
 * reads one message and hands it to processMessage. On an error the connection is closed: a client
 * (TCPClient) reconnects in its next round, a connection built from an accepted socket (isServer)
 * ends its thread. Ints are written and read big-endian; strings are written in GBK into fields of a
 * fixed width, padded with zero bytes.
 */
public abstract class TCPConnection extends Thread
{
	protected Socket sk;
	protected String ip;
	protected int port;
	protected boolean isServer = false;
	protected DataInputStream dis;
	protected DataOutputStream dos;
	private volatile boolean connected = false;
	private final Object writeLock = new Object();
	
	public TCPConnection()
	{
	}
	
	public TCPConnection(String ip,int port)
	{
		this.ip = ip;
		this.port = port;
	}
	
	public TCPConnection(Socket sk) throws Exception
	{
		this.sk = sk;
		onAttachSocket();
	}
	
	/**
	 * Reads one message from dis; null when the data read makes no message.
	 */
	protected abstract PackageMessage readMessage() throws Exception;
	
	protected abstract void processMessage(PackageMessage msg) throws Exception;
	
	/**
	 * The heartbeat TCPConnectionMonitor sends; null (the default) leaves the connection unmonitored.
	 */
	protected PackageMessage generateHeartBeatMessage()
	{
		return null;
	}
	
	protected void mainFunction() throws Exception
	{
		PackageMessage msg = readMessage();
		if (msg != null) processMessage(msg);
	}
	
	public void run()
	{
		// An interrupt ends the loop once the current round has failed or returned.
		while (!isInterrupted())
		{
			try
			{
				mainFunction();
			}
			catch (Throwable t)
			{
				closeConnection();
				if (isServer) break;
			}
		}
	}
	
	protected void onAttachSocket() throws Exception
	{
		dis = new DataInputStream(new BufferedInputStream(sk.getInputStream()));
		dos = new DataOutputStream(new BufferedOutputStream(sk.getOutputStream()));
		connected = true;
	}
	
	public boolean isConnected()
	{
		return connected;
	}
	
	/**
	 * Closing the socket also ends a read blocked on it. Safe to call more than once.
	 */
	public synchronized void closeConnection()
	{
		connected = false;
		try
		{
			if (sk != null) sk.close();
		}
		catch (Throwable t){}
	}
	
	/**
	 * Writes and flushes the message; a failed write closes the connection and returns false.
	 */
	public boolean sendPackage(PackageMessage msg)
	{
		synchronized (writeLock)
		{
			try
			{
				msg.writePackage(this);
				flush();
				return true;
			}
			catch (Throwable t)
			{
				closeConnection();
				return false;
			}
		}
	}
	
	public void writeInt(int v) throws IOException
	{
		dos.writeInt(v);
	}
	
	/**
	 * Writes exactly width bytes: the GBK bytes of s, cut or padded with zero bytes. null writes
	 * only padding.
	 */
	public void writeString(String s,int width) throws IOException
	{
		byte[] b = (s == null) ? new byte[0] : s.getBytes("GBK");
		int n = Math.min(b.length, width);
		dos.write(b, 0, n);
		for (int i=n;i<width;i++)
			dos.write(0);
	}
	
	public void flush() throws IOException
	{
		dos.flush();
	}
	
	public int readInt() throws IOException
	{
		return dis.readInt();
	}
}
