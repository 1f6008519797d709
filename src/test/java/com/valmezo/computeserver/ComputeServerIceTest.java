/*
 * Starts an Ice server communicator with three servants on a free local port, plus a separate
 * client communicator, and checks over TCP that proxies deliver in-parameters and bring back
 * return values, out-parameters, dictionaries and sequences. start() must run before any test,
 * because proxy() reads the client and the endpoint that start() sets; stop() destroys both
 * communicators once all tests are done. Each servant derives its outputs from its inputs in a
 * fixed way, so every expected value can be traced from the arguments the test sends.
 */
package com.valmezo.computeserver;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.valmezo.USE5IVRSpace.USE5IVRInterfacePrx;
import com.valmezo.USE5IVRSpace.USE5IVRInterfacePrxHelper;
import com.valmezo.USE5IVRSpace._USE5IVRInterfaceDisp;

import Ice.BooleanHolder;
import Ice.Current;
import Ice.IntHolder;
import Ice.StringHolder;

/**
 * Proxies of the computeserver and USE5IVRSpace interfaces calling servants of another
 * communicator over TCP.
 */
class ComputeServerIceTest {
	/**
	 * Shared by all tests: server hosts the servants and client creates the proxies.
	 */
	static Ice.Communicator server, client;
	static String endpoint;

	@BeforeAll
	static void start() throws Exception {
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed at once so that
		// the object adapter can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = Ice.Util.initialize();
		// The "default" protocol listens on the chosen port, and the client reaches it through tcp
		// on the loopback address.
		Ice.ObjectAdapter adapter = server.createObjectAdapterWithEndpoints("ComputeServer", "default -p " + port);
		adapter.add(new Conf(), server.stringToIdentity("tconf"));
		adapter.add(new Soap(), server.stringToIdentity("soap"));
		adapter.add(new Use5(), server.stringToIdentity("use5"));
		// The adapter dispatches requests to the servants only after it is activated.
		adapter.activate();
		client = Ice.Util.initialize();
		endpoint = ":tcp -p " + port + " -h 127.0.0.1";
	}

	@AfterAll
	static void stop() {
		client.destroy();
		server.destroy();
	}

	/**
	 * Resolves an identity registered in start(), such as "use5", to a proxy on the server's
	 * endpoint.
	 */
	static Ice.ObjectPrx proxy(String id) {
		return client.stringToProxy(id + endpoint);
	}

	@Test
	void tconfClientInAndOutParameters() {
		// checkedCast asks the server whether the object has the TConfClient type before returning
		// a typed proxy.
		TConfClientPrx conf = TConfClientPrxHelper.checkedCast(proxy("tconf"));
		IntHolder eventId = new IntHolder();
		StringHolder xml = new StringHolder();
		// Conf returns 3 and sets eventId to 7 + 500 = 507.
		assertEquals(3, conf.getEvent(7, 500, "127.0.0.1:9000", eventId, xml));
		assertEquals(507, eventId.value);
		assertEquals("<event group=\"7\" from=\"127.0.0.1:9000\"/>", xml.value);
	}

	@Test
	void soapInvokeWithSequenceAndDictionaries() {
		SoapClientPrx soap = SoapClientPrxHelper.checkedCast(proxy("soap"));
		StringHolder error = new StringHolder(), result = new StringHolder();
		StringSequenceHolder out = new StringSequenceHolder();
		// Soap returns the number of input strings, 2, and hands them back reversed; the result
		// joins service, port and method with the values under "user" and "timeout".
		int r = soap.invoke("a.wsdl", "Svc", "Port", "echo", Map.of("user", "u1"), Map.of("timeout", "30"),
				new String[] { "x", "y" }, error, result, out);
		assertEquals(2, r);
		assertEquals("", error.value);
		assertEquals("Svc.Port.echo u1 30", result.value);
		assertArrayEquals(new String[] { "y", "x" }, out.value);
	}

	@Test
	void use5GetFreeAgent() {
		USE5IVRInterfacePrx use5 = USE5IVRInterfacePrxHelper.checkedCast(proxy("use5"));
		assertEquals("sales:8001", use5.getFreeAgent("sales", 1500));
	}

	static class Use5 extends _USE5IVRInterfaceDisp {
		public String getFreeAgent(String workgroup, int timeout, Current c) {
			return workgroup + ":8001";
		}
	}

	static class Soap extends _SoapClientDisp {
		/**
		 * The result line takes only the "user" and "timeout" entries of the two dictionaries.
		 */
		public int invoke(String wsdlFile, String serviceName, String portName, String methodName,
				Map<String, String> clientProperties, Map<String, String> connectorProperties, String[] paramsIn,
				StringHolder error, StringHolder result, StringSequenceHolder paramsOut, Current c) {
			error.value = "";
			result.value = serviceName + "." + portName + "." + methodName + " " + clientProperties.get("user") + " "
					+ connectorProperties.get("timeout");
			// The output array has the input's length and is filled back to front, so index 0
			// lands in the last slot and {x, y} becomes {y, x}.
			paramsOut.value = new String[paramsIn.length];
			for (int i = 0; i < paramsIn.length; i++) {
				paramsOut.value[paramsIn.length - 1 - i] = paramsIn[i];
			}
			return paramsIn.length;
		}
	}

	/**
	 * Only getEvent does any work; the other operations return 0 so that every operation the
	 * dispatch base class declares is implemented.
	 */
	static class Conf extends _TConfClientDisp {
		public int getEvent(int groupId, int ms, String IpAndPort, IntHolder eventId, StringHolder xmlEvent, Current c) {
			// The event id is the sum of the group and the wait in milliseconds.
			eventId.value = groupId + ms;
			xmlEvent.value = "<event group=\"" + groupId + "\" from=\"" + IpAndPort + "\"/>";
			return 3;
		}
		public int applyMike(int a, String b, int d, Current c) { return 0; }
		public int applyPlayConf(String a, String b, String d, int e, Current c) { return 0; }
		public int applyPlayParty(int a, String b, String d, String e, int f, Current c) { return 0; }
		public int callInbound(int a, String b, int d, String e, int f, Current c) { return 0; }
		public int closeConf(String a, String b, int d, Current c) { return 0; }
		public int controlExt(String a, String b, int d, StringHolder e, Current c) { return 0; }
		public int disconnectServer(String a, Current c) { return 0; }
		public int getConfStat(String a, String b, int d, IntHolder e, IntHolder f, IntHolder g, IntHolder h, Current c) { return 0; }
		public int getSystemStat(String a, int b, IntHolder d, IntHolder e, IntHolder f, Current c) { return 0; }
		public int isConfExist(String a, String b, int d, BooleanHolder e, Current c) { return 0; }
		public int joinConf(String a, int b, String d, int e, Current c) { return 0; }
		public int leaveConf(int a, int b, String d, int e, Current c) { return 0; }
		public int openConf(String a, int b, int d, int e, int f, int g, int h, int i, String j, int k, Current c) { return 0; }
		public int playConfPartyNum(String a, int b, String d, int e, Current c) { return 0; }
		public int playPosOfApplyMike(int a, String b, int d, Current c) { return 0; }
		public int rollMike(String a, String b, int d, IntHolder e, Current c) { return 0; }
		public int setBkgMusic(String a, String b, int d, String e, int f, Current c) { return 0; }
		public int tconfControlExt(String a, String b, int d, StringHolder e, Current c) { return 0; }
	}
}
