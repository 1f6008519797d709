package com.valmezo.reusable.comobj.cas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.cas.CasServer;
import stubs.slee.SleeHost;

/** RouterClient's jobs through the SLEE stand-in against the CAS stand-in (refusing 9000, ignoring 9999). */
@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class RouterClientTest {
	/**
	 * The first printed line of every script is openSession's result, True.
	 */
	static final String OPEN = "Set r = CreateObject(\"CAS.RouterClient\")\nPrint r.openSession(\"slee1\", \"95555\")\n";
	static final Properties settings = new Properties();
	/**
	 * Grows across all tests, so the checks look for a fragment with contains rather than
	 * comparing the whole log.
	 */
	static final ByteArrayOutputStream casOut = new ByteArrayOutputStream();
	static CasServer cas;

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeAll
	static void start() throws Exception {
		int port = freePort();
		// Numbers in the first set are refused and those in the second are never answered, as the
		// routeRequire tests with 9000 and 9999 rely on.
		cas = new CasServer(port, Set.of("9000"), Set.of("9999"), new PrintStream(casOut, true, "UTF-8"));
		settings.setProperty("log.path", "target/log");
		settings.setProperty("progid.CAS.RouterClient", RouterClient.class.getName());
		settings.setProperty(RouterClient.class.getName() + ".CASServerIP", "127.0.0.1");
		settings.setProperty(RouterClient.class.getName() + ".CASServerPort", "" + port);
		// A second free port, on which RouterClient listens for the route callbacks.
		settings.setProperty(RouterClient.class.getName() + ".ListenServerPort", "" + freePort());
	}

	@AfterAll
	static void stop() {
		RouterClient.server.disconnect();
		cas.close();
	}

	static String run(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(settings).run(new BufferedReader(new StringReader(script)), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	static String cas() throws Exception {
		return casOut.toString("UTF-8");
	}

	@Test
	void serviceDataLoadedWithTheSessionAndSavedBack() throws Exception {
		String[] out = run(OPEN + "id = r.SessionId\nPrint id\nPrint r.ServiceData(\"IvrDN\")\n"
				+ "r.ServiceData(\"lang\") = \"zh\"\nr.saveServiceData()\n"
				+ "Set r2 = CreateObject(\"CAS.RouterClient\")\nr2.SessionId = id\nPrint r2.ServiceData(\"lang\")\n").split("\n");
		// out[1] is the session id; IvrDN is loaded with the session, and lang, set on the first
		// object, is read through the second object, which has been given the same id.
		assertEquals("True|95555|zh", out[0] + "|" + out[2] + "|" + out[3]);
		// The saved data holds the loaded IvrDN and ServiceName together with lang.
		assertTrue(cas().contains("SetServiceData " + out[1] + " {IvrDN=95555, ServiceName=slee1, lang=zh}"), cas());
	}

	@Test
	void listenPortInUseAtConnectThenFree() throws Exception {
		RouterClient.server.disconnect();
		// Holding the listen port makes the connection attempt fail with an error.
		try (ServerSocket busy = new ServerSocket(Integer.parseInt(settings.getProperty(RouterClient.class.getName() + ".ListenServerPort")))) {
			assertTrue(run(OPEN).startsWith("error: "));
		}
		// The next call connects anew and gets the route callback.
		assertEquals("True\n\n", run(OPEN + "Print r.routeRequire(\"8001\", \"1234\", 5000)\n"));
	}

	@Test
	void routePrepareJoinsThePlayList() throws Exception {
		assertEquals("True\nTrue\nwelcome-95555.wav;wait-8001.wav\n",
				run(OPEN + "Print r.routePrepare(\"8001\", \"95555\", pl)\nPrint pl\n"));
	}

	@Test
	void routeRequireRoutedRefusedAndTimedOut() throws Exception {
		String out = run(OPEN + "Print r.routeRequire(\"8001\", \"sip:1234@pbx\", 5000)\nPrint r.RouteResult_agentID\n"
				+ "Print r.RouteResult_dstUri\nPrint r.RouteResult_playContent\nPrint r.RouteResult_isPlayAgentID\n"
				+ "Print r.RouteResult_isUsingConfRes\nPrint r.routeRequire(\"8001\", \"9000\", 5000)\nid = r.SessionId\n"
				+ "Print r.routeRequire(\"8001\", \"9999\", 500)\nPrint r.SessionId\nPrint id\n");
		assertTrue(out.startsWith("True\n\n1234\nsip:1234@agents\nagent.wav;1234.wav\nTrue\nFalse\nRefused\nTimeout\n\n"), out);
		assertTrue(cas().contains("RouteCancel " + out.split("\n")[10]), cas());
	}

	@Test
	void reRouteAndCallControl() throws Exception {
		assertEquals("True\n\n\n5678\nFalse\nTrue\nTrue\nTrue\nTrue\n", run(OPEN
				+ "Print r.routeRequire(\"8001\", \"5678\", 5000)\nPrint r.reRoute(5000)\nPrint r.RouteResult_agentID\n"
				+ "Print r.transferCall(\"9000\")\nPrint r.singleStepTransfer(\"95555\", \"7002\")\n"
				+ "Print r.consultCall(\"95555\", \"7003\", 2)\nPrint r.conference(\"95555\")\n"
				+ "Print r.singleStepConference(\"7004\", \"95555\", 1)\n"));
		// transferCall to 9000 returns False but is still sent; singleStepConference's first two
		// arguments are logged in reversed order.
		assertTrue(cas().contains("TransferCall 9000\nSingleStepTransfer 95555 7002\nConsultationCall 95555 7003 2\n"
				+ "ConferenceJoin 95555\nSingleStepConference 95555 7004 1\n"), cas());
	}
}
