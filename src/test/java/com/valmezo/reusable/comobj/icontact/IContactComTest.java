package com.valmezo.reusable.comobj.icontact;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import stubs.icontact.IContactPlatform;
import stubs.slee.SleeHost;

/**
 * The IContactCom component through the SLEE stand-in against the platform stand-in. A test of an incoming call
 * (call) starts its script with the session WaitForNewSession gives (sid). Medias that do not loop play 300 ms.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IContactComTest {
	static IContactPlatform platform;
	static SleeHost host;
	static String sid, created;

	@BeforeAll
	static void start() throws Exception {
		platform = new IContactPlatform(0, 300, null);
		Properties settings = new Properties();
		settings.setProperty("log.path", "target/log");
		settings.setProperty("progid.IContactCom.IContact", IContactCom.class.getName());
		settings.setProperty(IContactCom.class.getName() + ".ServerIP", "127.0.0.1");
		settings.setProperty(IContactCom.class.getName() + ".ServerPort", String.valueOf(platform.getPort()));
		host = new SleeHost(settings);
		// The first component opens the connection, and a session is created straight after it (checked below).
		created = createSession();
	}

	@AfterAll
	static void stop() throws Exception {
		platform.close();
	}

	static List<String> script(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		host.run(new BufferedReader(new StringReader(script)), new PrintStream(out, true, "UTF-8"));
		return Arrays.asList(out.toString(StandardCharsets.UTF_8).split("\\R"));
	}

	/** A session a new component creates, or "". */
	static String createSession() throws Exception {
		return String.join("", script("Set ic = CreateObject(\"IContactCom.IContact\")\n"
				+ "Print ic.CreateSession(\"\", \"sip:a@b\", 0)"));
	}

	/** An incoming call, the platform told the given lines for it ($sid: its session), then the script. */
	static List<String> call(String script, String... told) throws Exception {
		sid = platform.call("8001", "sip:caller@127.0.0.1");
		for (String line : told) {
			platform.command(line.replace("$sid", sid));
		}
		return script("Set ic = CreateObject(\"IContactCom.IContact\")\nsid = ic.WaitForNewSession()\n" + script);
	}

	@Test
	void waitsForNewSessionOfIncomingCall() throws Exception {
		List<String> out = call("Print sid\nPrint ic.GetLastErr(sid)");
		assertEquals(Arrays.asList(sid, "成功"), out);
	}

	@Test
	void addsLegAndRemovesLegs() throws Exception {
		// The legs removed: the other party's (any second argument), then the caller's.
		List<String> out = call("leg = ic.AddLeg(sid, \"sip:8002@127.0.0.1\", \"sip\", 1, 0, \"agent\", 0, \"\", 0)\n"
				+ "Print leg\nPrint ic.RemoveLeg(sid, leg)\nPrint ic.RemoveLeg(sid)");
		assertEquals(Arrays.asList(sid + "-L2", "268435617", "268435617"), out);
	}

	@Test
	void createsSessionsWhoseFirstLegIsTheCaller() throws Exception {
		// Sessions made straight after the first CreateObject (start), while NewSession is held up (the new-session
		// notification is dispatched before CreateSession registers the session), and as usual.
		FutureTask<String> second = new FutureTask<String>(IContactComTest::createSession);
		synchronized (IContactAgent.class) {
			new Thread(second).start();
			Thread.sleep(500);
		}
		// In each the first leg added is the caller's: a second argument removes the other party's, none the caller's.
		for (String s : Arrays.asList(created, second.get(), createSession())) {
			assertEquals(Arrays.asList(s + "-L1", s + "-L2", "268435617", "268435617"),
					script("Set ic = CreateObject(\"IContactCom.IContact\")\ns = \"" + s + "\"\n"
							+ "Print ic.AddLeg(s, \"sip:8001@b\", \"sip\", 1, 0, \"a\", 0, \"\", 0)\n"
							+ "Print ic.AddLeg(s, \"sip:8002@b\", \"sip\", 1, 0, \"b\", 0, \"\", 0)\n"
							+ "Print ic.RemoveLeg(s, \"x\")\nPrint ic.RemoveLeg(s)"));
		}
	}

	@Test
	void waitsForNextNewSessionAfterHangUp() throws Exception {
		// The first caller hangs up before the second calls: the session-ended event is no new session.
		String first = platform.call("8001", "sip:caller@127.0.0.1");
		platform.command("end " + first);
		String next = platform.call("8001", "sip:caller@127.0.0.1");
		assertEquals(Arrays.asList(first, next), script("Set ic = CreateObject(\"IContactCom.IContact\")\n"
				+ "Print ic.WaitForNewSession()\nPrint ic.WaitForNewSession()"));
	}

	@Test
	void getLastErrAfterFailure() throws Exception {
		// There is no other party, and the platform answers an error.
		assertEquals(Arrays.asList("268435618", "操作失败", "sessionId 不存在！"),
				call("Print ic.RemoveLeg(sid, \"x\")\nPrint ic.GetLastErr(sid)\nPrint ic.GetLastErr(\"none\")"));
	}

	@Test
	void addsMediaAndRemovesIt() throws Exception {
		// Without abort digits it returns once the media is added; once removed there is nothing to remove.
		assertEquals(Arrays.asList("268435617", "268435617", "268435618"),
				call("Print ic.AddMedia(sid, \"a.mp4\", 1, 0, 0, \"a\", 1, 0, 0, 0)\n"
						+ "Print ic.RemoveMedia(sid)\nPrint ic.RemoveMedia(sid)"));
	}

	@Test
	void addMediaWithAbortDigitWaitsForDigitOrEnd() throws Exception {
		// A looping media ended by "#" is removed; the second one ends by itself after playing.
		assertEquals(Arrays.asList("268435617", "268435618", "268435617", "268435618"),
				call("Print ic.AddMedia(sid, \"a.mp4\", 1, 0, 0, \"a\", 1, 0, 0, 0, \"#\")\nPrint ic.RemoveMedia(sid)\n"
						+ "Print ic.AddMedia(sid, \"b.mp4\", 0, 0, 0, \"b\", 1, 0, 0, 0, \"#\")\nPrint ic.RemoveMedia(sid)",
						"dtmf $sid #"));
	}

	@Test
	void collectsBufferedAndNewDigits() throws Exception {
		// Any digit ends the wait for the end of playing and stays buffered; one digit comes from the buffer
		// alone and is taken from it, more from the platform.
		assertEquals(Arrays.asList("268435617", "1", "23#"),
				call("Print ic.AddMedia(sid, \"a.mp4\", 1, 0, 0, \"a\", 1, 0, 0, 0, \"#\")\n"
						+ "Print ic.CollectDtmf(sid, \"\", 1, \"#\", \"*\", 5, 5, 0)\n"
						+ "Print ic.CollectDtmf(sid, \"\", 6, \"#\", \"*\", 5, 5, 0)", "dtmf $sid 1", "input $sid 23#"));
	}

	@Test
	void addsRecorder() throws Exception {
		// Waits for the recorder to be added and then removed after its maximum duration.
		assertEquals(Arrays.asList("268435617"),
				call("Print ic.AddRecorder(sid, \"main\", \"/tmp/r.mp4\", \"h264\", \"amr\", \"cif\", 1)"));
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void requestWhenNotConnectedAnswersNotConnected() throws Exception {
		call("");
		platform.close();
		assertEquals(Arrays.asList("268435634", "未连接到IContact平台"),
				script("Set ic = CreateObject(\"IContactCom.IContact\")\nPrint ic.AddMedia(\"" + sid
						+ "\", \"a.mp4\", 1, 0, 0, \"a\", 1, 0, 0, 0)\nPrint ic.GetLastErr(\"" + sid + "\")"));
	}
}
