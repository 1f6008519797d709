/*
 * Runs a UCX servant in one in-process Ice communicator on a free loopback port and calls it over
 * TCP through a second communicator, checking that an Identity argument reaches the servant
 * intact. start must run before the test: it picks the port, creates and activates the adapter,
 * and builds the client communicator with active connection management turned off. stop destroys
 * both communicators. Only Assign has real logic; the other operations return null or do nothing.
 */
package com.valmezo.cas;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceTypeT;
import com.valmezo.cas.UCXServices.CCResultT;
import com.valmezo.cas.UCXServices.RouteResultT;
import com.valmezo.cas.UCXServices.UCXInterfacePrx;
import com.valmezo.cas.UCXServices.UCXInterfacePrxHelper;
import com.valmezo.cas.UCXServices._UCXInterfaceDisp;

import Ice.Current;
import Ice.Identity;
import Ice.LongHolder;
import Ice.StringHolder;

/** The UCX interface between a fake CAS communicator and an IVR-side communicator over TCP. */
class CasIceTest {
	static Ice.Communicator cas, ivr;
	static String endpoint;

	/**
	 * Binding port 0 lets the OS pick an unused port, which is released again when the socket
	 * closes, so another process could take it before the adapter binds.
	 */
	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeAll
	static void start() throws Exception {
		int port = freePort();
		// Suffix appended to the "UCX" identity to build the proxy string, pinning the client to
		// the loopback host and the chosen port.
		endpoint = ":tcp -p " + port + " -h 127.0.0.1";
		cas = Ice.Util.initialize();
		// The adapter listens on the same port, and the servant is registered under identity UCX
		// before activation so that the first request finds it.
		Ice.ObjectAdapter adapter = cas.createObjectAdapterWithEndpoints("CAS", "default -p " + port);
		adapter.add(new Ucx(), cas.stringToIdentity("UCX"));
		adapter.activate();
		// ACM timeouts of zero turn off automatic closing of idle connections on both sides, so
		// the connection is not dropped during the test.
		ivr = Ice.Util.initialize(new String[] { "--Ice.ACM.Client=0", "--Ice.ACM.Server=0" });
	}

	@AfterAll
	static void stop() {
		// The client communicator is destroyed before the server one.
		ivr.destroy();
		cas.destroy();
	}

	@Test
	void ucxAssignWithIdentityReturnsResult() {
		// checkedCast makes a remote type query, so it confirms that the server is reachable and
		// implements the interface before Assign is called.
		UCXInterfacePrx ucx = UCXInterfacePrxHelper.checkedCast(ivr.stringToProxy("UCX" + endpoint));
		assertEquals(CCResultT.CCResSuccess, ucx.Assign("1001", "g1", new Identity("cb", "agent"), "s1"));
		// An empty identity name gives the invalid-parameter result, showing that the name field
		// itself crosses the wire and not only the category.
		assertEquals(CCResultT.CCResInvalidParam, ucx.Assign("1001", "g1", new Identity("", "agent"), "s1"));
	}

	static class Ucx extends _UCXInterfaceDisp {
		public CCResultT Assign(String agentId, String groupId, Identity clientPrx, String sessionId, Current c) {
			// Success needs agent "1001" and identity name "cb" with category "agent"; groupId and
			// sessionId are ignored.
			boolean ok = agentId.equals("1001") && clientPrx.name.equals("cb") && clientPrx.category.equals("agent");
			return ok ? CCResultT.CCResSuccess : CCResultT.CCResInvalidParam;
		}
		public CCResultT DeAssign(String a, String b, Current c) { return null; }
		public void RouteResponseEnqueue(long a, QueueInfoT b, Current c) {}
		public void RouteResponseSuccess(long a, RouteResultT b, Current c) {}
		public void RouteResponseFailed(long a, ServiceTypeT b, Map<String, String> d, Current c) {}
		public CCResultT Release(long a, int b, String d, Current c) { return null; }
		public CCResultT Hold(long a, int b, String d, Current c) { return null; }
		public CCResultT Unhold(long a, String b, Current c) { return null; }
		public CCResultT OutboundCall(String a, String b, String d, int e, String f, String g, boolean h, String i,
				LongHolder j, StringHolder k, Current c) { return null; }
		public CCResultT InternalCall(String a, String b, String d, int e, String f, String g, boolean h, String i,
				LongHolder j, StringHolder k, Current c) { return null; }
		public CCResultT Consult(long a, int b, String d, String e, String f, boolean g, Current c) { return null; }
		public CCResultT ConsultReconnect(long a, String b, Current c) { return null; }
		public CCResultT ConsultTransfer(long a, String b, Current c) { return null; }
		public CCResultT ConsultConference(long a, String b, Current c) { return null; }
		public CCResultT Monitor(long a, String b, String d, boolean e, String f, Current c) { return null; }
		public CCResultT MonitorTearDown(long a, String b, Current c) { return null; }
		public CCResultT SingleStepIntrude(long a, String b, String d, boolean e, String f, Current c) { return null; }
		public CCResultT MonitorIntrude(long a, String b, Current c) { return null; }
		public CCResultT MonitorClearCall(long a, String b, Current c) { return null; }
		public CCResultT ShiftService(long a, int b, String d, ServiceTypeT e, Map<String, String> f, Current c) { return null; }
		public CCResultT AssistService(long a, Current c) { return null; }
		public CCResultT AssistServiceRetrieve(long a, Current c) { return null; }
		public CCResultT SendDTMF(long a, int b, String d, String e, Current c) { return null; }
		public void SetServiceData(long a, Map<String, String> b, Current c) {}
	}
}
