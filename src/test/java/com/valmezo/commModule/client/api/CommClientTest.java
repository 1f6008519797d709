/*
 * Checks that a CommClient started before any server exists keeps retrying, connects once a stub
 * server listens, reconnects after that server closes and a new one takes the same port, and then
 * passes messages both ways. Progress is observed through the text each stub server prints, which
 * await polls.
 */
package com.valmezo.commModule.client.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import com.valmezo.commModule.base.LogInterface;

import stubs.comm.CommServer;

/**
 * The whole test is limited to 40 s, run on a separate thread.
 */
@Timeout(value = 40, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class CommClientTest {
	/**
	 * Silent logger, because the test reads only the servers' output.
	 */
	final LogInterface logInterface = new LogInterface() {
		public void debug(String msg) {
		}

		public void error(String msg) {
		}

		public void info(String msg) {
		}

		public void warn(String msg) {
		}
	};

	static void await(ByteArrayOutputStream out, String text) throws Exception {
		// Polls up to 150 times at 100 ms intervals, about 15 s, before the final assert reports
		// the captured output.
		for (int i = 0; i < 150 && !out.toString("UTF-8").contains(text); i++) {
			Thread.sleep(100);
		}
		assertTrue(out.toString("UTF-8").contains(text), out.toString("UTF-8"));
	}

	@Test
	void linkConnectsLateReconnectsAfterADropAndIdentifiesEachTime() throws Exception {
		int port;
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		CommClient client = new CommClient();
		client.initialize("t1", "127.0.0.1", port, 10, logInterface);
		// With no server listening yet, sending returns a nonzero code and no message arrives.
		assertNotEquals(0, client.sendMsg("a=1"));
		assertNull(client.getMsg(100));

		ByteArrayOutputStream first = new ByteArrayOutputStream();
		CommServer platform = new CommServer(port, new PrintStream(first, true, "UTF-8"));
		await(first, "link t1 connected");
		platform.close();
		ByteArrayOutputStream second = new ByteArrayOutputStream();
		// a listener closed while its thread waits in accept may release the port a moment later
		for (int i = 0;; i++) {
			try {
				platform = new CommServer(port, new PrintStream(second, true, "UTF-8"));
				break;
			} catch (java.net.BindException e) {
				// Gives up after 51 attempts, about 5 s.
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		try {
			await(second, "link t1 connected");
			// The percent-encoded text is expected to appear on the server unchanged, prefixed
			// with the link tag.
			assertEquals(0, client.sendMsg("b=%C4%E3"));
			await(second, "t1: b=%C4%E3");
			platform.sendLines(new BufferedReader(new StringReader("c=3")));
			assertEquals("c=3", client.getMsg(5000));
		} finally {
			// Interrupting the link thread and closing the server lets the thread leave its loop;
			// join waits at most 5 s.
			client.link.interrupt();
			platform.close();
			client.link.join(5000);
		}
	}
}
