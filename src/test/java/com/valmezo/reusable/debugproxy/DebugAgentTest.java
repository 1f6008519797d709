/*
 * Runs a SleeHost whose "debug" provider is DebugAgent against a SleeDebugServer that watches
 * number 8001, each on a port found free, and checks the output of both sides. Scripts go to
 * host.run and what the host prints comes back, while the server prints into serverOut. Most tests
 * start the server and then call watchCh1, because until the agent connects the host echoes the
 * file name it was given.
 */
package com.valmezo.reusable.debugproxy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import Ice.Communicator;
import Ice.Current;
import Ice.ObjectAdapter;
import Ice.ObjectImpl;
import Ice.Util;
import stubs.debugserver.SleeDebugServer;
import stubs.slee.SleeHost;

/** DebugAgent as a provider of the SLEE stand-in, reporting to the debug server stand-in watching number 8001. */
@Timeout(60)
class DebugAgentTest {
	int agentPort = freePort(), serverPort = freePort();
	SleeHost host;
	SleeDebugServer server;
	ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

	/**
	 * Binding port 0 lets the system pick an unused port; its number is read and the socket closes
	 * when the try block ends.
	 */
	static int freePort() {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The provider's settings are the properties under the provider.debug prefix: the agent's
	 * LocalPort and the server's IP and port.
	 */
	void startHost() {
		Properties p = new Properties();
		p.setProperty("log.path", "target/log");
		p.setProperty("usml.path", "usml");
		p.setProperty("provider.debug", DebugAgent.class.getName());
		p.setProperty("provider.debug.LocalPort", "" + agentPort);
		p.setProperty("provider.debug.DebugServerIP", "127.0.0.1");
		p.setProperty("provider.debug.DebugServerPort", "" + serverPort);
		host = new SleeHost(p);
	}

	void startServer() {
		// The server is told where the agent listens and which numbers to watch; the autoflush
		// stream makes each server line readable at once.
		server = new SleeDebugServer(serverPort, "127.0.0.1:" + agentPort, List.of("8001"), new PrintStream(serverOut, true));
	}

	@AfterEach
	void stop() {
		if (server != null) server.close();
	}

	String run(String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		host.run(new BufferedReader(new StringReader(script)), new PrintStream(out, true));
		return out.toString();
	}

	String serverLines() {
		return serverOut.toString().replace("\r\n", "\n");
	}

	/** Asks for channel ch1's service file (number 8001) until the agent has connected; returns what the host printed. */
	String watchCh1() throws Exception {
		// Tries up to 150 times, 100 ms apart, about 15 s. While the agent is unconnected the host
		// prints argument 4 back as main.usml, so the first output without it is the server's
		// answer. fail returns the generic type, so it can stand as the return value.
		for (int i = 0; i < 150; i++) {
			String out = run("event getServiceFile \"ch1\", \"1380\", \"8001\", \"main.usml\"");
			if (!out.contains("main.usml")) return out;
			Thread.sleep(100);
		}
		return fail("the agent did not connect");
	}

	@Test
	void serviceFileOfWatchedNumberComesFromServer() throws Exception {
		startServer();
		startHost();
		// The watched number gets the server's file joined to usml.path with a backslash, and the
		// unwatched 9999 keeps main.usml; the server logs both queries and answers "no" for 9999.
		assertEquals("DebugAgent.getServiceFile argument 4: usml\\debug_8001.usml\n", watchCh1().replace("\r\n", "\n"));
		assertTrue(run("event getServiceFile \"ch2\", \"1380\", \"9999\", \"main.usml\"")
				.contains("argument 4: main.usml"));
		assertEquals("InformChannelID ch1 8001 -> debug_8001.usml\nInformChannelID ch2 9999 -> no\n", serverLines());
	}

	@Test
	void eventsOfWatchedChannelReachServerInOrder() throws Exception {
		startServer();
		startHost();
		watchCh1();
		String[] events = { "onEnterService \"%s\", \"Main\", \"S100\", \"ACC1\"", "onEnterWorkflow \"%s\", \"wf\"",
				"onEnterSrvNode \"%s\", \"node\"", "onEnterIOProcess \"%s\", \"io\"", "onLeaveIOProcess \"%s\", \"io\", \"ok\"",
				"onLeaveSrvNode \"%s\", \"node\"", "onLeaveWorkflow \"%s\", \"wf\"", "onRunError \"%s\", \"bad\"",
				"onMessage \"%s\", \"hello\"", "onLeaveService \"%s\", \"Main\", \"S100\"" };
		StringBuilder script = new StringBuilder();
		// Each event runs for watched ch1 and then for unwatched ch2.
		for (String e : events) script.append("event ").append(String.format(e, "ch1")).append('\n')
				.append("event ").append(String.format(e, "ch2")).append('\n');
		// Only the enter events print a result. Service and workflow entry return true on both
		// channels, and node and IO-process entry return true only on ch1.
		assertEquals(List.of("onEnterService true", "onEnterService true", "onEnterWorkflow true", "onEnterWorkflow true",
				"onEnterSrvNode true", "onEnterSrvNode false", "onEnterIOProcess true", "onEnterIOProcess false"),
				List.of(run(script.toString()).replace("DebugAgent.", "").replace(" returned", "").split("\\R")));
		// Only ch1's events reach the server, in script order.
		assertEquals("InformChannelID ch1 8001 -> debug_8001.usml\nEnterService ch1 Main\nEnterWorkflow ch1 wf\n"
				+ "EnterNode ch1 node\nEnterIOProcess ch1 io\nLeaveIOProcess ch1 io result=ok\nLeaveNode ch1 node\n"
				+ "LeaveWorkflow ch1 wf\nErrorMessage ch1 bad\nCommonMessage ch1 hello\nLeaveService ch1 Main\n", serverLines());
	}

	@Test
	void serverReadsVariablesAndStopsChannels() throws Exception {
		startServer();
		startHost();
		watchCh1();
		// Sets a script variable, then queries ch2 with the watched number 8001 and an empty file
		// name.
		run("balance = \"120.50\"\nevent getServiceFile \"ch2\", \"1380\", \"8001\", \"\"");
		server.command("var ch1 balance");
		assertTrue(serverLines().endsWith("var ch1 balance = 120.50\n"), serverLines());
		server.command("stop ch1");
		assertTrue(run("event onChannelBusy \"ch2\", 1, 2, \"1380\", \"8001\", \"\", \"\"").contains("returned true"));
		String before = serverLines();
		// After "stop ch1", node entry returns false on both channels and the message on ch1 sends
		// nothing, so the server's output stays as it was.
		assertEquals("DebugAgent.onEnterSrvNode returned false\nDebugAgent.onEnterSrvNode returned false\n",
				run("event onEnterSrvNode \"ch1\", \"n\"\nevent onEnterSrvNode \"ch2\", \"n\"\nevent onMessage \"ch1\", \"m\"")
						.replace("\r\n", "\n"));
		assertEquals(before, serverLines());
	}

	@Test
	void agentStartedFirstConnectsOnceServerIsUp() throws Exception {
		startHost();
		// With no server yet the host still echoes main.usml, so the agent must keep trying and
		// connect once the server starts.
		Thread.sleep(500);
		assertTrue(run("event getServiceFile \"ch1\", \"1380\", \"8001\", \"main.usml\"").contains("argument 4: main.usml"));
		startServer();
		assertTrue(watchCh1().contains("debug_8001.usml"));
	}

	@Test
	void objectOfAnotherTypeIsRetriedAfterAPause() throws Exception {
		AtomicInteger asked = new AtomicInteger();
		Communicator other = Util.initialize();
		ObjectAdapter adapter = other.createObjectAdapterWithEndpoints("Other", "default -p " + serverPort);
		adapter.add(new ObjectImpl() {
			public boolean ice_isA(String s, Current current) {
				asked.incrementAndGet();
				return false;
			}
		}, other.stringToIdentity("SleeDebugServer"));
		adapter.activate();
		startHost();
		Thread.sleep(1000);
		other.destroy();
		// The object answers ice_isA with false, so the agent's checked cast fails, and only one
		// check is made in 1000 ms. Destroying "other" frees the port so the real server can bind
		// it.
		assertEquals(1, asked.get(), "one checked cast, then the 2 s pause");
		startServer();
		assertTrue(watchCh1().contains("debug_8001.usml"));
	}
}
