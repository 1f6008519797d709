/*
 * Tests MessageBrokerImplByIce with scripts run on SleeHost against a CommServer message platform
 * on a free local port. Setup loads stubs/slee.properties and sets the log path, the broker port,
 * and a SessionDataManager progid and data directory. It then creates one broker and waits until
 * the platform reports the link connected. Each run builds a new SleeHost from the shared
 * settings. platformSends pushes lines from the platform to the broker, and everything the
 * platform receives collects in platformOut, which awaitPlatform searches.
 */
package com.valmezo.reusable.comobj.supersms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import stubs.comm.CommServer;
import stubs.slee.SleeHost;

/** The broker's jobs through the SLEE stand-in, against the message platform stand-in stubs.comm. */
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class MessageBrokerImplByIceTest {
	static final String CREATE = "Set b = CreateObject(\"SuperSMS.MessageBroker\")\n";
	static final Properties settings = new Properties();
	static final ByteArrayOutputStream platformOut = new ByteArrayOutputStream();
	static CommServer platform;

	@BeforeAll
	static void start(@TempDir Path dir) throws Exception {
		int port;
		// Binding port 0 lets the system choose a free port; the probe socket is closed so that
		// CommServer can bind the same port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		platform = new CommServer(port, new PrintStream(platformOut, true, "UTF-8"));
		// The file is read through a UTF-8 Reader, because Properties.load on a raw stream would
		// decode it as ISO-8859-1.
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/slee.properties"), "UTF-8")) {
			settings.load(in);
		}
		settings.setProperty("log.path", dir.resolve("log").toString());
		settings.setProperty(MessageBrokerImplByIce.class.getName() + ".ServerPort", "" + port);
		// This progid lets scripts create the SessionDataManager that the merge test needs.
		settings.setProperty("progid.Test.SessionData", SessionDataManager.class.getName());
		settings.setProperty(SessionDataManager.class.getName() + ".DataDir", dir.toString());
		// Only after this first CreateObject does the platform see "link slee connected", so no
		// test starts before the link is up.
		run(CREATE);
		awaitPlatform("link slee connected");
	}

	@AfterAll
	static void stop() throws Exception {
		platform.close();
	}

	static String run(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(settings).run(new BufferedReader(new StringReader(script)), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	static void platformSends(String line) throws Exception {
		platform.sendLines(new BufferedReader(new StringReader(line)));
	}

	static void awaitPlatform(String text) throws Exception {
		// Polls every 100 ms, at most 100 times (about 10 s); the final assertion shows all the
		// platform output if the text never appeared.
		for (int i = 0; i < 100 && !platformOut.toString("UTF-8").contains(text); i++) {
			Thread.sleep(100);
		}
		assertTrue(platformOut.toString("UTF-8").contains(text), platformOut.toString("UTF-8"));
	}

	@Test
	void receiveMessageGivesTheDecodedFields() throws Exception {
		platformSends("messageType=Order&text=%C4%E3%BA%C3+there");
		// receiveMessage prints True once the platform's line has arrived; "+" reads back as a
		// space and the percent-encoded text comes back as "你好".
		assertEquals("True\nOrder\n你好 there\n", run(CREATE + "Print b.receiveMessage()\n"
				+ "Print b.getMessageData(\"messageType\")\nPrint b.getMessageData(\"text\")\n"));
	}

	@Test
	void sendMessageReachesThePlatformAndParseMessageDecodes() throws Exception {
		// encodeMessage percent-encodes the value. The message sent must reach the platform, which
		// logs it with the prefix "slee: ", and parseMessage decodes "c" without touching other
		// fields.
		assertEquals("text=%C4%E3%BA%C3\n你\n", run(CREATE + "b.setMessageData(\"text\", \"你好\")\n"
				+ "Print b.encodeMessage()\nb.sendMessage()\nb.parseMessage(\"a=1&c=%C4%E3\")\nPrint b.getMessageData(\"c\")\n"));
		awaitPlatform("slee: text=%C4%E3%BA%C3");
	}

	@Test
	void sleepGivesAWakeupAfterTheWait() throws Exception {
		long start = System.currentTimeMillis();
		// The Wakeup message carries the instance id passed to sleep under __instId. The
		// elapsed-time check shows the wait is in milliseconds: 1200 means at least 1.2 s.
		assertEquals("True\nWakeup\ninst7\n", run(CREATE + "b.sleep(\"inst7\", 1200)\nPrint b.receiveMessage()\n"
				+ "Print b.getMessageData(\"messageType\")\nPrint b.getMessageData(\"__instId\")\n"));
		assertTrue(System.currentTimeMillis() - start >= 1200);
	}

	@Test
	void mergedMessageIsSavedAndLoadedBack() throws Exception {
		platformSends("messageType=Order&item=%C4%E3");
		// The record is saved under the id from generateNewSessionId, and a second component t
		// loads it, getting both fields merged from the received message.
		assertEquals("True\n你\nOrder\n", run(CREATE + "Set s = CreateObject(\"Test.SessionData\")\n"
				+ "id = s.generateNewSessionId()\nPrint b.receiveMessage()\ns.mergeMessage(b)\ns.saveSessionData()\n"
				+ "Set t = CreateObject(\"Test.SessionData\")\nt.loadSessionData(id)\n"
				+ "Print t.getSessionDataField(\"item\")\nPrint t.getSessionDataField(\"messageType\")\n"));
	}
}
