package com.valmezo.reusable.bossAgentProxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import stubs.bossagent.BossAgent;
import stubs.slee.SleeHost;

class BossAgentProviderTest {
	/**
	 * Returns capture group 1 of each match in order, so every pattern passed in must define a
	 * first group.
	 */
	static List<String> all(String regex, String text) {
		List<String> found = new ArrayList<String>();
		Matcher m = Pattern.compile(regex).matcher(text);
		while (m.find()) found.add(m.group(1));
		return found;
	}

	@Test
	void reportsNestedServicesAndHangupToBossAgentStartedLater() throws Exception {
		int port;
		// A port picked by binding port 0 and released at once, so no boss agent is listening when
		// the script runs.
		try (ServerSocket probe = new ServerSocket(0)) { port = probe.getLocalPort(); }
		Properties p = new Properties();
		p.setProperty("log.path", "target/log");
		p.setProperty("provider.boss", BossAgentProvider.class.getName());
		p.setProperty("provider.boss.BossAgentIP", "127.0.0.1");
		p.setProperty("provider.boss.BossAgentPort", "" + port);
		p.setProperty("provider.boss.NodeCode", "N0001");
		p.setProperty("provider.boss.DeviceCode", "IVR0001");
		SleeHost host = new SleeHost(p);
		String script = "ch1 = \"CS0001, 7, 1380, 95555, 1380, 95555, 20240101120000, 20240101120003\"\n"
				+ "event onEnterService \"ch1\", \"Main\", \"S100\", \"ACC1\"\n"
				+ "event onEnterService \"ch1\", \"Sub\", \"S200\", \"ACC1\"\n"
				+ "event onLeaveService \"ch1\", \"Sub\", \"S200\"\n"
				+ "event onLeaveService \"ch1\", \"Main\", \"S100\"\n"
				+ "event onEnterService \"ch1\", \"USE\", \"USE_Service\", \"ACC1\"\n"
				+ "event onEnterService \"ch9\", \"Main\", \"S300\", \"ACC1\"\n"
				+ "event onDisconnect 7, 1, 0, 0, 0\n";
		ByteArrayOutputStream hostOut = new ByteArrayOutputStream();
		host.run(new BufferedReader(new StringReader(script)), new PrintStream(hostOut, true));
		// Only the entry on ch9, which the script never defines, returns false; the USE service
		// entry still returns true.
		assertEquals("true true true false", String.join(" ", all("onEnterService returned (\\w+)", hostOut.toString())));

		// the boss agent starts only now: the client reconnects and the queued messages follow
		ByteArrayOutputStream agentOut = new ByteArrayOutputStream();
		BossAgent agent = new BossAgent(port, new PrintStream(agentOut, true));
		Thread t = new Thread(agent);
		t.setDaemon(true);
		t.start();
		try {
			// Polls every 100 ms, at most 300 times (about 30 seconds), until the hang-up appears
			// in the agent's log.
			for (int i = 0; i < 300 && !agentOut.toString().contains("HANGUP"); i++) Thread.sleep(100);
		} finally {
			agent.close();
		}
		String got = agentOut.toString();
		// Each message is logged as a type, a word and a length, and the word is dropped, so
		// "type=0 X length=560" becomes "0/560". Five messages arrive: two of type 0, two of type
		// 1 and one of type 2, and only S100 and S200 appear as service ids, so the USE and ch9
		// entries send nothing.
		assertEquals("0/560 0/560 1/38 1/38 2/4", String.join(" ", all("type=(\\d \\S+ length=\\d+)", got))
				.replaceAll(" \\S+ length=", "/"));
		assertEquals("S100 S200", String.join(" ", all("serviceId=(\\S*)", got)));
		assertEquals("CS0001 CS0001", String.join(" ", all("callSn=(\\S*)", got)));
		assertEquals("7 7 7", String.join(" ", all("port=(\\S*)", got)));
		List<String> sn = all("serviceSn=(\\S*)", got);
		// Serial numbers are 25 lowercase hex digits and differ between the two nested services.
		assertTrue(sn.get(0).matches("[0-9a-f]{25}"), sn.get(0));
		assertNotEquals(sn.get(0), sn.get(1));
		assertEquals(List.of(sn.get(0), sn.get(1), sn.get(1), sn.get(0)), sn, "nested services end in LIFO order");
	}
}
