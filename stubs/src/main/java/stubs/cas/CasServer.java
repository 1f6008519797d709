/*
 * Stand-in for the CAS router (not in this project: a server that commands other machines) that RouterClient
 * talks to over Ice: a RouterInterface servant at identity CAS4IVR. Sessions come from GetSessionIDByDN, which
 * keeps the caller's callback identity and connection; each session holds its service data (first ServiceName and
 * IvrDN from that call). RoutePrepare gives a play list made from its URIs. RouteRequire and ReRoute are answered
 * after the call returns, over the kept connection: RouteResponseSuccess with the agent and destination taken from
 * the called URI, or RouteResponseFailed with SR=Refused for a called URI in the refuse list; a called URI in the
 * ignore list gets no answer. Every call is printed; the five call-control operations return false for an agent
 * DN (ConferenceJoin: the IVR DN) in the refuse list, else true.
 *   stubs/run stubs.cas.CasServer PORT [-refuse URI,URI...] [-ignore URI,URI...]
 */
package stubs.cas;

import com.valmezo.cas.CAS4IVR._RouterInterfaceDisp;
import com.valmezo.cas.IVR4CAS.IVRServicePrx;
import com.valmezo.cas.IVR4CAS.IVRServicePrxHelper;
import com.valmezo.cas.SharedTypes.PlayListElemT;
import com.valmezo.cas.SharedTypes.PlayListTHolder;
import com.valmezo.cas.SharedTypes.QueueInfoT;
import com.valmezo.cas.SharedTypes.QueueInfoTHolder;
import com.valmezo.cas.UCDService.ServiceDataTHolder;
import com.valmezo.cas.UCDService.ServiceTypeT;
import com.valmezo.cas.UCDService.SessionInfoT;
import com.valmezo.cas.UCXServices.RouteResultT;

import Ice.Current;
import Ice.Identity;
import Ice.LongHolder;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class CasServer extends _RouterInterfaceDisp {
	final Ice.Communicator communicator;
	final PrintStream out;
	final Set<String> refused, ignored;
	final Map<Long, Session> sessions = new ConcurrentHashMap<Long, Session>();
	final AtomicLong lastId = new AtomicLong(1000);
	final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "CAS answers");
		t.setDaemon(true);
		return t;
	});

	static class Session {
		IVRServicePrx callback;
		Map<String, String> data = new HashMap<String, String>();
		SessionInfoT route;
	}

	public CasServer(int port, Set<String> refused, Set<String> ignored, PrintStream out) {
		this.refused = refused;
		this.ignored = ignored;
		this.out = out;
		communicator = Ice.Util.initialize();
		Ice.ObjectAdapter adapter = communicator.createObjectAdapterWithEndpoints("CAS", "default -p " + port);
		adapter.add(this, communicator.stringToIdentity("CAS4IVR"));
		adapter.activate();
	}

	public void close() {
		communicator.destroy();
		answers.shutdownNow();
	}

	void print(String line) {
		synchronized (out) {
			out.println(line);
		}
	}

	public boolean GetSessionIDByDN(Identity ident, String serviceName, String ivrDN, LongHolder sessionID, Current c) {
		Session s = new Session();
		s.callback = IVRServicePrxHelper.uncheckedCast(c.con.createProxy(ident));
		s.data.put("ServiceName", serviceName);
		s.data.put("IvrDN", ivrDN);
		sessionID.value = lastId.incrementAndGet();
		sessions.put(sessionID.value, s);
		print("GetSessionIDByDN " + serviceName + " " + ivrDN + " -> " + sessionID.value);
		return true;
	}

	public boolean GetServiceData(long sessionID, ServiceDataTHolder serviceData, Current c) {
		Session s = sessions.get(sessionID);
		serviceData.value = s == null ? new HashMap<String, String>() : new HashMap<String, String>(s.data);
		return s != null;
	}

	public boolean SetServiceData(long sessionID, Map<String, String> serviceData, Current c) {
		Session s = sessions.get(sessionID);
		print("SetServiceData " + sessionID + " " + new TreeMap<String, String>(serviceData));
		if (s != null) {
			s.data = new HashMap<String, String>(serviceData);
		}
		return s != null;
	}

	public boolean RoutePrepare(long sessionID, String localUri, String remoteUri, PlayListTHolder playList, Current c) {
		print("RoutePrepare " + sessionID + " " + localUri + " " + remoteUri);
		playList.value = new PlayListElemT[] { new PlayListElemT("welcome-" + localUri + ".wav"),
				new PlayListElemT("wait-" + remoteUri + ".wav") };
		return sessions.containsKey(sessionID);
	}

	public void RouteRequire(SessionInfoT sessionInfo, Current c) {
		print("RouteRequire " + sessionInfo.sessionID + " " + sessionInfo.localUri + " " + sessionInfo.remoteUri);
		Session s = sessions.get(sessionInfo.sessionID);
		if (s != null) {
			s.route = sessionInfo;
		}
		answer(sessionInfo.sessionID, s);
	}

	public void ReRoute(long sessionID, Current c) {
		print("ReRoute " + sessionID);
		answer(sessionID, sessions.get(sessionID));
	}

	// Answers the session's last route request after the call has returned.
	void answer(long id, Session s) {
		if (s == null || s.route != null && ignored.contains(s.route.localUri)) {
			print("no answer for " + id);
			return;
		}
		answers.execute(() -> {
			try {
				if (s.route == null || refused.contains(s.route.localUri)) {
					Map<String, String> reason = new HashMap<String, String>(s.data);
					reason.put("SR", s.route == null ? "NoRoute" : "Refused");
					print("RouteResponseFailed " + id + " " + reason.get("SR"));
					s.callback.RouteResponseFailed(id, ServiceTypeT.IVRService, reason);
				} else {
					// The called URI names the agent: "sip:8001@host" and "8001" both give agent 8001.
					String agent = s.route.localUri.replaceFirst("^sip:", "").replaceFirst("@.*", "");
					RouteResultT r = new RouteResultT(true, false, new PlayListElemT[] { new PlayListElemT("agent.wav"),
							new PlayListElemT(agent + ".wav") }, false, agent, s.route.localUri, s.route.remoteUri,
							"sip:" + agent + "@agents", "hold.wav", false, ServiceTypeT.IVRService,
							new HashMap<String, String>(s.data));
					print("RouteResponseSuccess " + id + " " + agent);
					s.callback.RouteResponseSuccess(id, r);
				}
			} catch (Ice.LocalException ex) {
				print("answer to " + id + " failed: " + ex);
			}
		});
	}

	public void RouteCancel(long sessionID, Current c) {
		print("RouteCancel " + sessionID);
	}

	public void RouteFailCancel(long sessionID, String remoteUri, String failReason, Current c) {
		print("RouteFailCancel " + sessionID + " " + remoteUri + " " + failReason);
	}

	public boolean GetQueueInfo(long sessionID, QueueInfoTHolder queueInfo, Current c) {
		print("GetQueueInfo " + sessionID);
		queueInfo.value = new QueueInfoT();
		return false;
	}

	public boolean TransferCall(String agentDN, Current c) {
		print("TransferCall " + agentDN);
		return !refused.contains(agentDN);
	}

	public boolean SingleStepTransfer(String ivrDN, String agentDN, Current c) {
		print("SingleStepTransfer " + ivrDN + " " + agentDN);
		return !refused.contains(agentDN);
	}

	public boolean ConsultationCall(String ivrDN, String agentDN, int consultType, Current c) {
		print("ConsultationCall " + ivrDN + " " + agentDN + " " + consultType);
		return !refused.contains(agentDN);
	}

	public boolean ConferenceJoin(String ivrDN, Current c) {
		print("ConferenceJoin " + ivrDN);
		return !refused.contains(ivrDN);
	}

	public boolean SingleStepConference(String agentDN, String ivrDN, int mode, Current c) {
		print("SingleStepConference " + agentDN + " " + ivrDN + " " + mode);
		return !refused.contains(agentDN);
	}

	public static void main(String[] args) {
		Set<String> refused = new HashSet<String>(), ignored = new HashSet<String>();
		for (int i = 1; i + 1 < args.length; i += 2) {
			if (!args[i].equals("-refuse") && !args[i].equals("-ignore")) {
				throw new IllegalArgumentException(args[i]);
			}
			(args[i].equals("-refuse") ? refused : ignored).addAll(Arrays.asList(args[i + 1].split(",")));
		}
		CasServer cas = new CasServer(Integer.parseInt(args[0]), refused, ignored, System.out);
		System.out.println("CAS4IVR on port " + args[0] + ", refusing " + refused + ", ignoring " + ignored);
		cas.communicator.waitForShutdown();
	}
}
