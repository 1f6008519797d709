package com.valmezo.commModule.client.api;

import com.valmezo.commModule.base.LogInterface;
import com.valmezo.reusable.net.PackageMessage;
import com.valmezo.reusable.net.TCPClient;
import com.valmezo.reusable.net.TCPConnection;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Client side of one link to the message platform. The link connects, identifies itself with its
 * link id, and reconnects (and identifies again) whenever the connection drops. Received texts wait
 * in a queue for getMsg.<br>
 * Wire: each package is int type, int length, then length bytes of GBK text (ints big-endian).
 * Types: LOGIN (text = link id), DATA (text = message), HEARTBEAT (empty, sent every 10 s by
 * TCPConnectionMonitor, so a dead peer is noticed even while nothing is sent).
 */
public class CommClient
{
	static final int LOGIN = 1;
	static final int DATA = 2;
	static final int HEARTBEAT = 3;

	/** Result of sendMsg: 0 sent, otherwise why not. */
	static final int SEND_OK = 0;
	static final int SEND_NOT_CONNECTED = 1;
	static final int SEND_FAILED = 2;

	static class Packet implements PackageMessage
	{
		int type;
		String text;

		Packet(int type, String text)
		{
			this.type = type;
			this.text = text;
		}

		public void writePackage(TCPConnection conn) throws Exception
		{
			byte[] b = text.getBytes("GBK");
			conn.writeInt(type);
			conn.writeInt(b.length);
			conn.writeString(text, b.length);
		}

		public void readPackage(TCPConnection conn) throws Exception
		{
			type = conn.readInt();
			byte[] b = new byte[conn.readInt()];
			((Link) conn).readFully(b);
			text = new String(b, "GBK");
		}
	}

	class Link extends TCPClient
	{
		/** Set after a failed attempt so an outage is logged once, not every 5 s. */
		boolean failing = false;

		Link(String ip, int port)
		{
			super(ip, port);
			setName("CommClient link " + linkId);
			setDaemon(true);
		}

		void readFully(byte[] b) throws IOException
		{
			dis.readFully(b);
		}

		@Override
		protected PackageMessage readMessage() throws Exception
		{
			Packet p = new Packet(0, "");
			p.readPackage(this);
			return p;
		}

		@Override
		protected void processMessage(PackageMessage msg) throws Exception
		{
			Packet p = (Packet) msg;
			if (p.type == DATA)
				received.put(p.text);
		}

		@Override
		protected PackageMessage generateHeartBeatMessage()
		{
			return new Packet(HEARTBEAT, "");
		}

		@Override
		protected void afterConnection() throws Exception
		{
			if (!sendPackage(new Packet(LOGIN, linkId)))
				throw new IOException("link " + linkId + " could not identify itself");
			failing = false;
			log.info("link " + linkId + " connected to " + ip + ":" + port);
			firstTry.countDown();
		}

		@Override
		protected void onConnectionError()
		{
			if (!failing)
				log.error("link " + linkId + " cannot connect to " + ip + ":" + port + ", retrying every 5 s");
			failing = true;
			firstTry.countDown();
		}

		@Override
		public synchronized void closeConnection()
		{
			if (isConnected())
				log.warn("link " + linkId + " to " + ip + ":" + port + " dropped, reconnecting");
			super.closeConnection();
		}
	}

	String linkId;
	LogInterface log;
	LinkedBlockingQueue<String> received;
	Link link;
	CountDownLatch firstTry = new CountDownLatch(1);

	/**
	 * Starts the link and waits (at most 5 s) for its first connection attempt to end; when that
	 * fails the link keeps trying in the background.
	 */
	public void initialize(String linkId, String serverIp, int serverPort, int queueSize, LogInterface log)
	{
		this.linkId = linkId;
		this.log = log;
		received = new LinkedBlockingQueue<String>(queueSize);
		link = new Link(serverIp, serverPort);
		link.open();
		try
		{
			firstTry.await(5, TimeUnit.SECONDS);
		}
		catch (InterruptedException e)
		{
		}
	}

	/**
	 * Next received text, or null when none arrived within timeoutMillis.
	 */
	public String getMsg(int timeoutMillis)
	{
		try
		{
			return received.poll(timeoutMillis, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			return null;
		}
	}

	/**
	 * Sends one text on the link; thread safe (TCPConnection.sendPackage writes under a lock).
	 */
	public int sendMsg(String text)
	{
		if (link == null || !link.isConnected())
			return SEND_NOT_CONNECTED;
		return link.sendPackage(new Packet(DATA, text)) ? SEND_OK : SEND_FAILED;
	}
}
