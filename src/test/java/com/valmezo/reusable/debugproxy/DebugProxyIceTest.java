package com.valmezo.reusable.debugproxy;

import static org.junit.jupiter.api.Assertions.*;

import Ice.Communicator;
import Ice.ConnectionRefusedException;
import Ice.Current;
import Ice.ObjectAdapter;
import Ice.ObjectNotExistException;
import Ice.StringHolder;
import Ice.Util;

import com.valmezo.reusable.log.Logger;
import com.valmezo.reusable.serviceprovider.ProviderContext;
import com.valmezo.reusable.util.StringWrapper;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(60)
class DebugProxyIceTest {

	/** Records every call; InformChannelID with a number starting "cb" calls the client back over its connection. */
	static class Server extends _DebugServerDisp {
		final List<String> calls = new CopyOnWriteArrayList<String>();
		volatile Current last;

		void log(String op, String ch, String content, Current c) { calls.add(op + " " + ch + " " + content); last = c; }

		public boolean InformChannelID(String ch, String phone, StringHolder fileName, Current c) {
			log("InformChannelID", ch, phone, c);
			fileName.value = phone + ".usml";
			if (phone.startsWith("cb")) {
				DebugClientPrx client = DebugClientPrxHelper.uncheckedCast(c.con.createProxy(c.adapter.getCommunicator().stringToIdentity("ValmezoSLEE")));
				client.GetVarInfo(ch, phone, fileName);
				client.StopDebug(ch);
			}
			return true;
		}
		public void EnterService(String ch, String s, Current c) { log("EnterService", ch, s, c); }
		public void LeaveService(String ch, String s, Current c) { log("LeaveService", ch, s, c); }
		public void EnterWorkflow(String ch, String s, Current c) { log("EnterWorkflow", ch, s, c); }
		public void LeaveWorkflow(String ch, String s, Current c) { log("LeaveWorkflow", ch, s, c); }
		public void EnterNode(String ch, String s, Current c) { log("EnterNode", ch, s, c); }
		public void LeaveNode(String ch, String s, Current c) { log("LeaveNode", ch, s, c); }
		public void EnterIOProcess(String ch, String s, Current c) { log("EnterIOProcess", ch, s, c); }
		public void LeaveIOProcess(String ch, String s, Current c) { log("LeaveIOProcess", ch, s, c); }
		public void ErrorMessage(String ch, String s, Current c) { log("ErrorMessage", ch, s, c); }
		public void CommonMessage(String ch, String s, Current c) { log("CommonMessage", ch, s, c); }
	}

	Communicator serverIc, clientIc;
	Server server = new Server();
	int port;

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeEach
	void start() throws Exception {
		port = freePort();
		serverIc = Util.initialize(new String[] { "--Ice.ThreadPool.Server.Size=10" });
		ObjectAdapter adapter = serverIc.createObjectAdapterWithEndpoints("DebugServer", "default -p " + port);
		adapter.add(server, serverIc.stringToIdentity("SleeDebugServer"));
		adapter.activate();
		clientIc = Util.initialize();
	}

	@AfterEach
	void stop() {
		clientIc.destroy();
		serverIc.destroy();
	}

	DebugServerPrx proxy(Communicator ic, String identity, int port) {
		return DebugServerPrxHelper.checkedCast(ic.stringToProxy(identity + ":default -p " + port + " -h 127.0.0.1"));
	}

	/** Every operation, with the out parameter and the return value; returns whether the servant saw a connection. */
	boolean callAll(DebugServerPrx p) {
		StringHolder file = new StringHolder();
		assertTrue(p.InformChannelID("ch1", "8001", file));
		assertEquals("8001.usml", file.value);
		p.EnterService("ch1", "svc");
		p.EnterWorkflow("ch1", "wf");
		p.EnterNode("ch1", "node");
		p.EnterIOProcess("ch1", "io");
		p.LeaveIOProcess("ch1", "io\rok");
		p.LeaveNode("ch1", "node");
		p.LeaveWorkflow("ch1", "wf");
		p.LeaveService("ch1", "svc");
		p.ErrorMessage("ch1", "err");
		p.CommonMessage("ch1", "消息");
		assertEquals(List.of("InformChannelID ch1 8001", "EnterService ch1 svc", "EnterWorkflow ch1 wf", "EnterNode ch1 node",
				"EnterIOProcess ch1 io", "LeaveIOProcess ch1 io\rok", "LeaveNode ch1 node", "LeaveWorkflow ch1 wf",
				"LeaveService ch1 svc", "ErrorMessage ch1 err", "CommonMessage ch1 消息"), server.calls);
		return server.last.con != null;
	}

	@Test
	void remoteCallsFromAnotherCommunicator() {
		assertTrue(callAll(proxy(clientIc, "SleeDebugServer", port)));
	}

	@Test
	void collocatedCallsGoThroughDelD() {
		DebugServerPrx p = proxy(serverIc, "SleeDebugServer", port);
		assertInstanceOf(_DebugServerDelD.class, ((DebugServerPrxHelper) p).__getDelegate());
		assertFalse(callAll(p));
	}

	@Test
	void debugClientCalledBackOverBidirectionalConnection() throws Exception {
		DebugAgent agent = new DebugAgent();
		agent.providerContext = new ProviderContext() {
			public boolean getCallInfo(String c, StringWrapper a, StringWrapper b, StringWrapper d, StringWrapper e,
					StringWrapper f, StringWrapper g, StringWrapper h, StringWrapper i) { return false; }
			public boolean getVarValue(String callId, String varName, StringWrapper v) { v.value = callId + "/" + varName + "=1"; return true; }
			public Logger getLogger() { return null; }
			public String getUsmlPath() { return null; }
		};
		agent.debugChannels.add("ch7");
		ObjectAdapter callbacks = clientIc.createObjectAdapterWithEndpoints("SLEEDebugAgent", "default -p " + freePort());
		callbacks.add(agent, clientIc.stringToIdentity("ValmezoSLEE"));
		callbacks.activate();
		DebugServerPrx p = proxy(clientIc, "SleeDebugServer", port);
		p.ice_getConnection().setAdapter(callbacks);

		StringHolder value = new StringHolder();
		assertTrue(p.InformChannelID("ch7", "cbVar", value));
		assertEquals("ch7/cbVar=1", value.value);
		assertFalse(agent.debugChannels.contains("ch7"));
	}

	@Test
	void unknownIdentityAndRefusedConnect() throws Exception {
		ObjectNotExistException e = assertThrows(ObjectNotExistException.class, () -> proxy(clientIc, "Nobody", port));
		assertEquals("Nobody", e.id.name);
		int closed = freePort();
		assertThrows(ConnectionRefusedException.class, () -> proxy(clientIc, "SleeDebugServer", closed));
	}
}
