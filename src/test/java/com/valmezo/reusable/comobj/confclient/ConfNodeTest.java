package com.valmezo.reusable.comobj.confclient;

import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import stubs.conference.ConferenceServer;
import stubs.slee.SleeHost;

class ConfNodeTest {
	/** Runs the script's lines (S is the server's address) through the SLEE stand-in; the printed lines. */
	static List<String> run(int port, String... lines) throws Exception {
		Properties p = new Properties();
		p.setProperty("log.path", "target/log");
		p.setProperty("progid.ConfClient.ConfNode", ConfNode.class.getName());
		String script = "S = \"127.0.0.1:" + port + "\"\nSet c = CreateObject(\"ConfClient.ConfNode\")\n"
				+ String.join("\n", lines);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(p).run(new BufferedReader(new StringReader(script)), new PrintStream(out, true, "UTF-8"));
		// Both LF and CRLF endings split into the same lines.
		return Arrays.asList(out.toString("UTF-8").split("\r?\n"));
	}

	/**
	 * assertLinesMatch checks each expected line for equality first and then as a regular
	 * expression, so entries such as \d{6} match any six digits.
	 */
	static List<String> expect(String lines) {
		return Arrays.asList(lines.split("\\|"));
	}

	@Test
	void conferenceLife() throws Exception {
		try (ConferenceServer server = new ConferenceServer(0, 60)) {
			// After parties 7 and 8 join, rollMike names 7; the conference statistics are 4, 2, 1
			// and 2, and the system statistics 60, 4 and 1. The two events carry c1 and 1, the
			// extension still lists parties 7 and 8, and after the close coIsConfExist reports 0.
			assertLinesMatch(expect("0|0|1|0|0|0|0|0|0|7|0|0|0|0|0|4|2|1|2|0|60|4|1|0|1|c1|0|1|0|"
					+ "<extension bkgMusic=\"bkg.wav\" command=\"query\" mikes=\"\" parties=\"7,8\"/>|0|0|0|0"),
					run(server.getPort(), "Print c.coOpenConf(\"c1\", 4, 1, 1, 2, 1, 0, 0, S, 3000)",
							"Print c.coIsConfExist(\"c1\", ex, S, 3000)", "Print ex",
							"Print c.coCallInbound(8, \"8001\", 1, S, 3000)", "Print c.coJoinConf(\"c1\", 7, S, 3000)",
							"Print c.coJoinConf(\"c1\", 8, S, 3000)", "Print c.coApplyMike(7, S, 3000)",
							"Print c.coPlayPosOfApplyMike(7, S, 3000)", "Print c.coRollMike(\"c1\", who, S, 3000)",
							"Print who", "Print c.coApplyPlayConf(\"c1\", \"hello.wav\", S, 3000)",
							"Print c.coApplyPlayParty(8, \"bye.wav\", \"#\", S, 3000)",
							"Print c.coPlayConfPartyNum(\"c1\", 8, S, 3000)",
							"Print c.coSetBkgMusic(\"c1\", \"bkg.wav\", 1, S, 3000)",
							"Print c.coGetConfStat(\"c1\", size, used, presiders, reserved, S, 3000)", "Print size",
							"Print used", "Print presiders", "Print reserved",
							"Print c.coGetSystemStat(total, usedRes, confs, S, 3000)", "Print total", "Print usedRes",
							"Print confs", "Print c.coGetEvent(7, 3000, id, data, S)", "Print id", "Print data",
							"Print c.coGetEvent(7, 3000, id, data, S)", "Print data",
							"Print c.coControlExt(\"<query confKey=\"\"c1\"\"/>\", ext, S, 3000)", "Print ext",
							"Print c.coLeaveConf(7, 0, S, 3000)", "Print c.coCloseConf(\"c1\", S, 3000)",
							"Print c.coIsConfExist(\"c1\", ex, S, 3000)", "Print ex"));
		}
	}

	@Test
	void registeredConference() throws Exception {
		// The third argument configures customer 8001, whose login with password 1234 gives the
		// connect code 6001.
		try (ConferenceServer server = new ConferenceServer(0, 60, "8001:1234:6001")) {
			// Registration returns the key 100001 and three six-digit codes. After the password
			// change, a login with the old password returns 4, and Convoke returns 1 once the
			// conference is unregistered.
			assertLinesMatch(expect("0|100001|\\d{6}|\\d{6}|\\d{6}|0|6001|0|2|0|0|138:3|0|2|0|subject.wav|1|"
					+ "20240101 1000|60|5|0|6001|0|6001|0|4|0|0|0|0|0|<extension .*parties=\"7\"/>|0|1"),
					run(server.getPort(), "Print c.tConf_Register(\"8001\", \"subject.wav\", \"1\", \"20240101 1000\","
							+ " 60, \"0\", 5, \"0\", \"0\", S, 3000, k, cp, jp, ap)", "Print k", "Print cp", "Print jp",
							"Print ap", "Print c.tConf_CustLogin(\"8001\", \"1234\", S, 3000, code)", "Print code",
							"Print c.tConf_AttendeeLogin(k, jp, 7, \"bob\", \"139\", \"0\", S, 3000, ut)", "Print ut",
							"Print c.tConf_AddAttendee(k, \"ann.wav\", \"138\", \"3\", S, 3000)",
							"Print c.tConf_FindAttendees(k, S, 3000, info)", "Print info",
							"ut2 = \"2\"", "Print c.tConf_AttendeeLogin(k, \"\", 8, \"ann\", \"138\", \"1\", S, 3000, ut2)",
							"Print ut2", "Print c.tConf_GetConfInfo(k, S, 3000, sub, flag, begin, len, persons)",
							"Print sub", "Print flag", "Print begin", "Print len", "Print persons",
							"Print c.tConf_GetConnectCodeByConfKey(k, S, 3000, code1)", "Print code1",
							"Print c.tConf_GetConnectCodeByCustID(\"8001\", S, 3000, code2)", "Print code2",
							"Print c.tConf_ModifyCustPwd(\"8001\", \"1234\", \"999\", S, 3000)",
							"Print c.tConf_CustLogin(\"8001\", \"1234\", S, 3000, code)",
							"Print c.tConf_Convoke(k, S, 3000)", "Print c.coJoinConf(k, 7, S, 3000)",
							"Print c.tConf_Notify(k, \"notice.wav\", S, 3000)",
							"Print c.tConf_SetCallOutStatus(k, \"task1\", \"2\", S, 3000)",
							"Print c.tConf_ControlExt(\"<q confKey=\"\"100001\"\"/>\", ext, S, 3000)", "Print ext",
							"Print c.tConf_Unregister(k, S, 3000)", "Print c.tConf_Convoke(k, S, 3000)"));
		}
	}

	@Test
	void serverNotListeningAndWrongArgumentCount() throws Exception {
		int port;
		// The port is released at once, so nothing listens on it.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		// Both calls return 1001, while the call without its timeout argument prints an
		// InvalidParameterCountException.
		assertLinesMatch(expect("1001|1001|error: com.valmezo.reusable.util.InvalidParameterCountException: null"),
				run(port, "Print c.coApplyMike(7, S, 3000)", "Print c.tConf_Unregister(\"1\", S, 3000)",
						"Print c.coApplyMike(7, S)"));
	}
}
