package com.valmezo.reusable.comobj.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.cas.CasServer;

/** The connection monitor resets RouterClient's connection when the CAS stops; the next call reconnects. */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class RouterClientReconnectTest {
	@Test
	void casStoppedThenBackIsReconnected() throws Exception {
		RouterClientTest.start();
		String route = RouterClientTest.OPEN + "Print r.routeRequire(\"8001\", \"1234\", 5000)\n";
		try {
			assertEquals("True\n\n", RouterClientTest.run(route));
			RouterClientTest.cas.close();
			// The monitor pings every 10 seconds.
			for (int i = 0; i < 250 && RouterClient.server.router != null; i++) {
				Thread.sleep(100);
			}
			assertNull(RouterClient.server.router);
			// The replacement has empty refuse and ignore sets and discards its output; only the
			// port must match.
			RouterClientTest.cas = new CasServer(RouterClient.serverPort, Set.of(), Set.of(), new PrintStream(OutputStream.nullOutputStream()));
			assertEquals("True\n\n", RouterClientTest.run(route));
		} finally {
			RouterClientTest.stop();
		}
	}
}
