/*
 * Checks that IceConnectionMonitor, given a live proxy and a callback, calls the callback exactly
 * once after the peer's communicator is destroyed. It then lets its thread end, because no entries
 * remain.
 */
package com.valmezo.reusable.icemonitor;

import static org.junit.jupiter.api.Assertions.*;

import Ice.Communicator;
import Ice.ObjectAdapter;
import Ice.ObjectImpl;
import Ice.ObjectPrx;
import Ice.Util;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class IceConnectionMonitorTest {

	@Test
	@Timeout(60)
	void proxyWhoseServerGoesAwayIsReportedOnceAndDropped() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Communicator server = Util.initialize(), client = Util.initialize();
		try {
			ObjectAdapter adapter = server.createObjectAdapterWithEndpoints("Peer", "default -p " + port);
			adapter.add(new ObjectImpl() {}, server.stringToIdentity("peer"));
			adapter.activate();
			ObjectPrx prx = client.stringToProxy("peer:tcp -p " + port + " -h 127.0.0.1");
			// The ping opens the client connection before the proxy is registered.
			prx.ice_ping();

			AtomicInteger calls = new AtomicInteger();
			CompletableFuture<Thread> monitorThread = new CompletableFuture<Thread>();
			new IceConnectionMonitor().register(prx, () -> {
				calls.incrementAndGet();
				// Records the thread the callback runs on so the test can wait for that thread to
				// finish.
				monitorThread.complete(Thread.currentThread());
			});
			server.destroy();

			Thread t = monitorThread.get(30, TimeUnit.SECONDS);
			// Allows up to 15 s for the monitor thread to exit after it drops the proxy.
			t.join(15000);
			assertFalse(t.isAlive(), "the monitor stops once its only entry is dropped");
			assertEquals(1, calls.get());
		}
		finally {
			client.destroy();
			server.destroy();
		}
	}
}
