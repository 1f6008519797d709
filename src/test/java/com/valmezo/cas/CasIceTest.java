package com.valmezo.cas;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.valmezo.cas.CAS4IVR.RouterInterfacePrx;
import com.valmezo.cas.CAS4IVR.RouterInterfacePrxHelper;
import com.valmezo.cas.CAS4IVR._RouterInterfaceDisp;
import com.valmezo.cas.IVR4CAS.IVRServicePrxHelper;
import com.valmezo.cas.IVR4CAS._IVRServiceDisp;
import com.valmezo.cas.SharedTypes.PlayListElemT;
import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.ServiceTypeT;
import com.valmezo.cas.UCDService.SessionInfoT;
import com.valmezo.cas.UCXServices.CCResultT;
import com.valmezo.cas.UCXServices.RouteResultT;
import com.valmezo.cas.UCXServices.UCXInterfacePrx;
import com.valmezo.cas.UCXServices.UCXInterfacePrxHelper;
import com.valmezo.cas.UCXServices._UCXInterfaceDisp;

import Ice.Current;
import Ice.Identity;
import Ice.LongHolder;
import Ice.StringHolder;

/**
 * The CAS interfaces between a fake CAS communicator and an IVR-side communicator over TCP, including
 * the IVRService callback over the IVR's own connection.
 */
class CasIceTest {
	static final PlayListElemT[] PLAY = { new PlayListElemT("welcome.wav"), new PlayListElemT("queue.wav") };
	static final RouteResultT ROUTED = new RouteResultT(true, false, PLAY, true, "1001", "sip:1001@127.0.0.1", "8001",
			"95555", "hold.wav", false, ServiceTypeT.IVRService, Map.of("SR", "ok"));
	static Ice.Communicator cas, ivr;
	static Router router = new Router();
	static RouterInterfacePrx routerPrx;
	static String endpoint;

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeAll
	static void start() throws Exception {
		int port = freePort();
		endpoint = ":tcp -p " + port + " -h 127.0.0.1";
		cas = Ice.Util.initialize();
		Ice.ObjectAdapter adapter = cas.createObjectAdapterWithEndpoints("CAS", "default -p " + port);
		adapter.add(router, cas.stringToIdentity("CAS4IVR"));
		adapter.add(new Ucx(), cas.stringToIdentity("UCX"));
		adapter.activate();
		ivr = Ice.Util.initialize(new String[] { "--Ice.ACM.Client=0", "--Ice.ACM.Server=0" });
		routerPrx = RouterInterfacePrxHelper.checkedCast(ivr.stringToProxy("CAS4IVR" + endpoint));
	}

	@AfterAll
	static void stop() {
		ivr.destroy();
		cas.destroy();
	}

	@Test
	void ucxAssignWithIdentityReturnsResult() {
		UCXInterfacePrx ucx = UCXInterfacePrxHelper.checkedCast(ivr.stringToProxy("UCX" + endpoint));
		assertEquals(CCResultT.CCResSuccess, ucx.Assign("1001", "g1", new Identity("cb", "agent"), "s1"));
		assertEquals(CCResultT.CCResInvalidParam, ucx.Assign("1001", "g1", new Identity("", "agent"), "s1"));
	}

	@Test
	void routerServiceDataAndPlayList() {
		ServiceDataTHolder data = new ServiceDataTHolder();
		assertTrue(routerPrx.GetServiceData(77, data));
		assertEquals(Map.of("SR", "busy", "caller", "8001"), data.value);
		// The servant leaves the map null for an unknown session; it arrives empty.
		assertFalse(routerPrx.GetServiceData(78, data));
		assertEquals(Map.of(), data.value);

		PlayListTHolder list = new PlayListTHolder();
		assertTrue(routerPrx.RoutePrepare(77, "95555", "8001", list));
		assertArrayEquals(PLAY, list.value);
	}

	@Test
	void ivrServiceCalledBackOverTheRouterConnection() throws Exception {
		Ice.ObjectAdapter adapter = ivr.createObjectAdapterWithEndpoints("SLEE4CASServer:", "default -p " + freePort());
		Ivr servant = new Ivr();
		adapter.add(servant, ivr.stringToIdentity("slee4cas"));
		adapter.activate();
		routerPrx.ice_getConnection().setAdapter(adapter);

		SessionInfoT info = new SessionInfoT(77, "95555", "8001", ServiceTypeT.IVRService);
		routerPrx.RouteRequire(info);
		RouteResultT got = servant.results.poll(10, TimeUnit.SECONDS);
		assertEquals(info, router.required);
		assertEquals(ROUTED, got);
		assertTrue(Set.of(ROUTED).contains(got));
	}

	@Test
	void enumByteOutOfRangeIsAMarshalError() {
		assertEquals(ServiceTypeT.IVRService, ServiceTypeT.__read(new IceInternal.BasicStream(ivr, new byte[] { 0 })));
		assertThrows(Ice.MarshalException.class, () -> ServiceTypeT.__read(new IceInternal.BasicStream(ivr, new byte[] { 1 })));
	}

	static class Ivr extends _IVRServiceDisp {
		final BlockingQueue<RouteResultT> results = new LinkedBlockingQueue<RouteResultT>();

		public void RouteResponseSuccess(long sessionID, RouteResultT result, Current c) {
			if (sessionID == 77) {
				results.add(result);
			}
		}
		public void RouteResponseEnqueue(long sessionID, QueueInfoT queueInfo, Current c) {}
		public void RouteResponseFailed(long sessionID, ServiceTypeT t, Map<String, String> data, Current c) {}
	}

	static class Router extends _RouterInterfaceDisp {
		volatile SessionInfoT required;

		public void RouteRequire(SessionInfoT sessionInfo, Current c) {
			required = sessionInfo;
			// Like the CAS, answer later over the connection the request came in on.
			Ice.ObjectPrx back = c.con.createProxy(cas.stringToIdentity("slee4cas"));
			new Thread(() -> IVRServicePrxHelper.uncheckedCast(back).RouteResponseSuccess(sessionInfo.sessionID, ROUTED)).start();
		}
		public boolean GetServiceData(long sessionID, ServiceDataTHolder serviceData, Current c) {
			if (sessionID != 77) {
				return false;
			}
			serviceData.value = new HashMap<String, String>(Map.of("SR", "busy", "caller", "8001"));
			return true;
		}
		public boolean RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList, Current c) {
			playList.value = PLAY;
			return sessionID == 77 && localUri.equals("95555") && remoteUri.equals("8001");
		}
		public boolean GetSessionIDByDN(Identity a, String b, String d, LongHolder e, Current c) { return false; }
		public void ReRoute(long a, Current c) {}
		public void RouteCancel(long a, Current c) {}
		public void RouteFailCancel(long a, String b, String d, Current c) {}
		public boolean GetQueueInfo(long a, QueueInfoTHolder b, Current c) { return false; }
		public boolean SingleStepTransfer(String a, String b, Current c) { return false; }
		public boolean ConsultationCall(String a, String b, int d, Current c) { return false; }
		public boolean TransferCall(String a, Current c) { return false; }
		public boolean ConferenceJoin(String a, Current c) { return false; }
		public boolean SingleStepConference(String a, String b, int d, Current c) { return false; }
		public boolean SetServiceData(long a, Map<String, String> b, Current c) { return false; }
	}

	static class Ucx extends _UCXInterfaceDisp {
		public CCResultT Assign(String agentId, String groupId, Identity clientPrx, String sessionId, Current c) {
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
