/*
 * Runs a TCPClient against a TCPServerListener on a free local port, with one int per message. The
 * server records each number and answers n + 1, except for the heartbeat. The listener starts once
 * and both tests share it, so the static queue and lastServer, filled from server threads, are
 * cleared or read per test. The monitor test reaches TCPConnectionMonitor's private singleton and
 * its entry list through reflection.
 */
package com.valmezo.reusable.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TCPFrameworkTest {
	/** One int per message; the client's heartbeat is -1. */
	static class IntMessage implements PackageMessage {
		int value;
		IntMessage(int value) { this.value = value; }
		public void writePackage(TCPConnection conn) throws Exception { conn.writeInt(value); }
		public void readPackage(TCPConnection conn) throws Exception { value = conn.readInt(); }
	}

	static final BlockingQueue<Integer> serverGot = new LinkedBlockingQueue<Integer>();
	/**
	 * Set on the listener's thread when it accepts a connection and read on the test thread.
	 */
	static volatile Server lastServer;
	static int port;

	/** Answers each number n with n + 1; records everything it reads. */
	static class Server extends TCPServer {
		Server(Socket s) throws Exception { super(s); }
		protected PackageMessage readMessage() throws Exception { IntMessage m = new IntMessage(0); m.readPackage(this); return m; }
		protected void processMessage(PackageMessage msg) {
			int v = ((IntMessage) msg).value;
			serverGot.add(v);
			// The -1 heartbeat is recorded but not answered, so the client's queue holds only
			// replies.
			if (v != -1) sendPackage(new IntMessage(v + 1));
		}
	}

	static class Client extends TCPClient {
		final BlockingQueue<Integer> got = new LinkedBlockingQueue<Integer>();
		final boolean heartbeat;
		/**
		 * A daemon, so that a client thread left running does not keep the JVM alive.
		 */
		Client(boolean heartbeat) { super("127.0.0.1", TCPFrameworkTest.port); this.heartbeat = heartbeat; setDaemon(true); }
		protected PackageMessage readMessage() throws Exception { IntMessage m = new IntMessage(0); m.readPackage(this); return m; }
		protected void processMessage(PackageMessage msg) { got.add(((IntMessage) msg).value); }
		protected PackageMessage generateHeartBeatMessage() { return heartbeat ? new IntMessage(-1) : null; }
		void connect() throws Exception {
			open();
			// Polls up to 100 times, 50 ms apart, about 5 s.
			for (int i = 0; i < 100 && !isConnected(); i++) Thread.sleep(50);
			assertTrue(isConnected());
		}
		/**
		 * Interrupts the reading thread, closes the socket, then waits up to 5 s for the thread to
		 * end.
		 */
		void close() throws Exception { interrupt(); closeConnection(); join(5000); }
	}

	@BeforeAll
	static void listen() throws Exception {
		try (ServerSocket probe = new ServerSocket(0)) { port = probe.getLocalPort(); }
		TCPServerListener listener = new TCPServerListener("127.0.0.1", port) {
			public TCPServer createServer(Socket s) {
				// A failing Server constructor yields null; the last accepted server is kept for
				// the test.
				try { return lastServer = new Server(s); } catch (Exception e) { return null; }
			}
		};
		// the listener accepts for ever: a daemon, left open
		listener.setDaemon(true);
		assertTrue(listener.open());
	}

	@Test
	void clientExchangesMessagesWithAcceptedConnection() throws Exception {
		serverGot.clear();
		Client client = new Client(false);
		client.connect();
		// 41 reaches the server, which replies 42.
		assertTrue(client.sendPackage(new IntMessage(41)));
		assertEquals(41, serverGot.poll(5, TimeUnit.SECONDS));
		assertEquals(42, client.got.poll(5, TimeUnit.SECONDS));
		Server server = lastServer;
		client.close();
		assertFalse(client.isAlive());
		assertFalse(client.sendPackage(new IntMessage(1)), "a closed connection sends nothing");
		server.join(5000);
		assertFalse(server.isAlive(), "an accepted connection ends when its peer goes");
	}

	@Test
	void monitorPingsRegisteredConnectionsAndDropsClosedOnes() throws Exception {
		serverGot.clear();
		Field f = TCPConnectionMonitor.class.getDeclaredField("monitor");
		f.setAccessible(true);
		Field al = TCPConnectionMonitor.class.getDeclaredField("al");
		al.setAccessible(true);
		// The live list of MonitorObject entries held by the monitor singleton.
		List<?> registered = (List<?>) al.get(f.get(null));
		// one round (10 s) both pings the open client and drops the closed one
		Client open = new Client(true), closed = new Client(true);
		open.connect();
		closed.connect();
		for (int i = 0; i < 100 && count(registered, open, closed) < 2; i++) Thread.sleep(50);
		assertEquals(2, count(registered, open, closed), "both registered after connecting");
		closed.close();
		// Only the open client can still send its -1 heartbeat.
		assertEquals(-1, serverGot.poll(15, TimeUnit.SECONDS), "heartbeat within a monitor round");
		for (int i = 0; i < 100 && count(registered, closed) > 0; i++) Thread.sleep(50);
		assertEquals(0, count(registered, closed), "closed connection dropped");
		assertEquals(1, count(registered, open), "open connection kept");
		open.close();
	}

	static long count(List<?> registered, TCPConnection... conns) {
		synchronized (registered) {
			// Counts the entries whose connection is one of conns while holding the list's lock,
			// because the monitor thread removes entries while the test reads.
			return registered.stream().filter(mo -> List.of(conns).contains(((MonitorObject) mo).conn)).count();
		}
	}
}
