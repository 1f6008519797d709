/*
 * Stand-in for the conference server that ConfNode controls over XCP (not in this project and not to be had).
 * It keeps conferences, parties, customers and registered conferences in memory and answers each request from
 * that state. Requests and replies are the one-line XML envelopes of the com.qnuse.xcp stand-in.
 * Start: stubs/run stubs.conference.ConferenceServer PORT TOTAL_RESOURCES [custID:password:connectCode ...]
 */
package stubs.conference;

import com.qnuse.xcp.exception.XcpException;
import com.qnuse.xcp.packet.Packet;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ConferenceServer implements Closeable {
	/** Result codes: done, no such conference/party/customer, already there, nothing pending, refused, bad request. */
	public static final int OK = 0, NOT_FOUND = 1, EXISTS = 2, NONE_PENDING = 3, REFUSED = 4, BAD_REQUEST = 9;
	/** Events of a party: joined a conference, got the mike, a play was done, its conference was closed. */
	public static final String JOINED = "1", MIKE = "2", PLAYED = "3", CLOSED = "4";

	static class Conference {
		final int size;
		final List<Party> parties = new ArrayList<Party>();
		final List<Party> mikes = new ArrayList<Party>();
		String bkgMusic = "";

		Conference(int size) {
			this.size = size;
		}
	}

	static class Party {
		final int userKey;
		String userType = "0";
		Conference conf;
		final Deque<String[]> events = new ArrayDeque<String[]>();

		Party(int userKey) {
			this.userKey = userKey;
		}
	}

	static class Customer {
		String password;
		final String connectCode;

		Customer(String password, String connectCode) {
			this.password = password;
			this.connectCode = connectCode;
		}
	}

	static class Registration {
		final Packet setting;
		final Customer customer;
		final String comperePwd, joinPwd, auditPwd;
		final Map<String, String> attendees = new LinkedHashMap<String, String>();

		Registration(Packet setting, Customer customer, String comperePwd, String joinPwd, String auditPwd) {
			this.setting = setting;
			this.customer = customer;
			this.comperePwd = comperePwd;
			this.joinPwd = joinPwd;
			this.auditPwd = auditPwd;
		}
	}

	final int totalRes;
	final Map<String, Conference> conferences = new LinkedHashMap<String, Conference>();
	final Map<Integer, Party> parties = new HashMap<Integer, Party>();
	final Map<String, Customer> customers = new HashMap<String, Customer>();
	final Map<String, Registration> registrations = new HashMap<String, Registration>();
	final Random random = new Random();
	int lastConfKey = 100000;
	final ServerSocket serverSocket;
	final List<Socket> clients = new ArrayList<Socket>();
	final Thread acceptor;

	/** Listens on port (0: any free port); customers are "custID:password:connectCode". */
	public ConferenceServer(int port, int totalRes, String... customers) throws IOException {
		this.totalRes = totalRes;
		for (String c : customers) {
			String[] f = c.split(":");
			this.customers.put(f[0], new Customer(f[1], f[2]));
		}
		serverSocket = new ServerSocket(port);
		acceptor = new Thread(this::accept, "conference-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static void main(String[] args) throws Exception {
		ConferenceServer server = new ConferenceServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				Arrays.copyOfRange(args, 2, args.length));
		System.out.println("conference stand-in listening on port " + server.getPort());
		server.acceptor.join();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException {
		serverSocket.close();
		synchronized (clients) {
			for (Socket s : clients) {
				s.close();
			}
		}
	}

	void accept() {
		try {
			while (true) {
				Socket s = serverSocket.accept();
				synchronized (clients) {
					clients.add(s);
				}
				Thread t = new Thread(() -> serve(s), "conference-client");
				t.setDaemon(true);
				t.start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	/** Answers each request line with the reply envelope of the same seq. */
	void serve(Socket socket) {
		try (socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line; (line = in.readLine()) != null;) {
				Packet request = Packet.parse(line);
				Packet reply = new Packet("xcp");
				reply.setAttribute("seq", request.getAttribute("seq"));
				reply.addChild(answer(request.getChildren().get(0)));
				out.write(reply.toXml() + "\n");
				out.flush();
			}
		} catch (IOException | XcpException e) {
			// the client went away or sent no packet
		}
	}

	/** The reply to one operation: its result code and, on success, the output values on an extension child. */
	synchronized Packet answer(Packet request) {
		Packet reply = new Packet(request.getName() + "Response");
		Packet values = new Packet("extension");
		int result;
		try {
			result = handle(request, values);
		} catch (RuntimeException | XcpException e) {
			result = BAD_REQUEST;
		}
		reply.setAttribute("result", String.valueOf(result));
		if (result == OK) {
			reply.addChild(values);
		}
		return reply;
	}

	int handle(Packet q, Packet out) throws XcpException {
		String confKey = q.getAttribute("confKey");
		Conference conf = confKey == null ? null : conferences.get(confKey);
		Registration reg = confKey == null ? null : registrations.get(confKey);
		String userKey = q.getAttribute("userKey");
		Party party = userKey == null ? null : parties.get(Integer.valueOf(userKey));
		Customer customer = customers.get(q.getAttribute("custID"));
		switch (q.getName()) {
		case "openConf":
			return open(confKey, Integer.parseInt(q.getAttribute("size")));
		case "isConfExist":
			out.setAttribute("exist", conf == null ? "0" : "1");
			return OK;
		case "closeConf":
			if (conf == null) {
				return NOT_FOUND;
			}
			for (Party p : conf.parties) {
				p.conf = null;
				p.events.add(new String[] { CLOSED, confKey });
			}
			conferences.remove(confKey);
			return OK;
		case "callInbound":
			if (parties.containsKey(Integer.valueOf(q.getAttribute("port")))) {
				return EXISTS;
			}
			party(Integer.parseInt(q.getAttribute("port"))).userType = q.getAttribute("userType");
			return OK;
		case "joinConf":
			if (conf == null) {
				return NOT_FOUND;
			}
			party = party(Integer.parseInt(userKey));
			if (party.conf != null) {
				return EXISTS;
			}
			if (conf.parties.size() >= conf.size) {
				return REFUSED;
			}
			conf.parties.add(party);
			party.conf = conf;
			party.events.add(new String[] { JOINED, confKey });
			return OK;
		case "leaveConf":
			if (party == null || party.conf == null) {
				return NOT_FOUND;
			}
			party.conf.parties.remove(party);
			party.conf.mikes.remove(party);
			party.conf = null;
			if (!Boolean.parseBoolean(q.getAttribute("stay"))) {
				parties.remove(party.userKey);
			}
			return OK;
		case "applyMike":
			if (party == null || party.conf == null) {
				return NOT_FOUND;
			}
			if (party.conf.mikes.contains(party)) {
				return EXISTS;
			}
			party.conf.mikes.add(party);
			return OK;
		case "playPosOfApplyMike":
			if (party == null || party.conf == null || !party.conf.mikes.contains(party)) {
				return NOT_FOUND;
			}
			party.events.add(new String[] { PLAYED, String.valueOf(party.conf.mikes.indexOf(party) + 1) });
			return OK;
		case "rollMike":
			if (conf == null) {
				return NOT_FOUND;
			}
			if (conf.mikes.isEmpty()) {
				return NONE_PENDING;
			}
			Party speaker = conf.mikes.remove(0);
			speaker.events.add(new String[] { MIKE, confKey });
			out.setAttribute("userKey", String.valueOf(speaker.userKey));
			return OK;
		case "applyPlayConf":
			return play(conf, q.getAttribute("audioPath"));
		case "applyPlayParty":
			if (party == null) {
				return NOT_FOUND;
			}
			party.events.add(new String[] { PLAYED, q.getAttribute("fileName") });
			return OK;
		case "playConfPartyNum":
			if (conf == null || party == null) {
				return NOT_FOUND;
			}
			party.events.add(new String[] { PLAYED, String.valueOf(conf.parties.size()) });
			return OK;
		case "setBkgMusic":
			if (conf == null) {
				return NOT_FOUND;
			}
			conf.bkgMusic = q.getAttribute("audioPath");
			return OK;
		case "getConfStat":
			if (conf == null) {
				return NOT_FOUND;
			}
			int presiders = 0;
			for (Party p : conf.parties) {
				presiders += p.userType.equals("1") ? 1 : 0;
			}
			out.setAttribute("size", String.valueOf(conf.size));
			out.setAttribute("used", String.valueOf(conf.parties.size()));
			out.setAttribute("reserved", String.valueOf(conf.size - conf.parties.size()));
			out.setAttribute("presiderNum", String.valueOf(presiders));
			return OK;
		case "getSystemStat":
			out.setAttribute("tolalRes", String.valueOf(totalRes));
			out.setAttribute("usedRes", String.valueOf(usedRes()));
			out.setAttribute("confNum", String.valueOf(conferences.size()));
			return OK;
		case "getEvent":
			if (party == null) {
				return NOT_FOUND;
			}
			String[] event = party.events.poll();
			if (event == null) {
				return NONE_PENDING;
			}
			out.setAttribute("eventID", event[0]);
			out.setAttribute("eventData", event[1]);
			return OK;
		case "controlExt":
		case "tConf_ControlExt":
			Packet ext = Packet.parse(q.getAttribute("extInfo"));
			conf = conferences.get(ext.getAttribute("confKey"));
			if (conf == null) {
				return NOT_FOUND;
			}
			out.setAttribute("command", ext.getName());
			out.setAttribute("parties", keys(conf.parties));
			out.setAttribute("mikes", keys(conf.mikes));
			out.setAttribute("bkgMusic", conf.bkgMusic);
			return OK;
		case "tConf_CustLogin":
			if (customer == null) {
				return NOT_FOUND;
			}
			if (!customer.password.equals(q.getAttribute("password"))) {
				return REFUSED;
			}
			out.setAttribute("connectCode", customer.connectCode);
			return OK;
		case "tConf_ModifyCustPwd":
			if (customer == null) {
				return NOT_FOUND;
			}
			if (!customer.password.equals(q.getAttribute("oldPwd"))) {
				return REFUSED;
			}
			customer.password = q.getAttribute("newPwd");
			return OK;
		case "tConf_GetConnectCodeByCustID":
			if (customer == null) {
				return NOT_FOUND;
			}
			out.setAttribute("connectCode", customer.connectCode);
			return OK;
		case "tConf_Register":
			if (customer == null) {
				return NOT_FOUND;
			}
			String compere = password(), join = password(compere), audit = password(compere, join);
			confKey = String.valueOf(++lastConfKey);
			registrations.put(confKey, new Registration(q, customer, compere, join, audit));
			out.setAttribute("confKey", confKey);
			out.setAttribute("comperePwd", compere);
			out.setAttribute("joinPwd", join);
			out.setAttribute("auditPwd", audit);
			return OK;
		}
		if (reg == null) {
			return q.getName().startsWith("tConf_") ? NOT_FOUND : BAD_REQUEST;
		}
		switch (q.getName()) {
		case "tConf_GetConnectCodeByConfKey":
			out.setAttribute("connectCode", reg.customer.connectCode);
			return OK;
		case "tConf_GetConfInfo":
			String subject = reg.setting.getAttribute("confAudioPath");
			out.setAttribute("subject", subject);
			out.setAttribute("subjectFlag", subject.isEmpty() ? "0" : "1");
			out.setAttribute("beginTime", reg.setting.getAttribute("beginTime"));
			out.setAttribute("timeLength", reg.setting.getAttribute("timeLength"));
			out.setAttribute("confPerson", reg.setting.getAttribute("confPerson"));
			return OK;
		case "tConf_AddAttendee":
			if (reg.attendees.containsKey(q.getAttribute("phoneNo"))) {
				return EXISTS;
			}
			reg.attendees.put(q.getAttribute("phoneNo"), q.getAttribute("userTypeSet"));
			return OK;
		case "tConf_FindAttendees":
			StringBuilder info = new StringBuilder();
			for (Map.Entry<String, String> a : reg.attendees.entrySet()) {
				info.append(info.length() == 0 ? "" : ",").append(a.getKey()).append(':').append(a.getValue());
			}
			out.setAttribute("info", info.toString());
			return OK;
		case "tConf_AttendeeLogin":
			// attendType 0: the password tells the role (1 compere, 2 joiner, 3 auditor); else an added attendee
			String pwd = q.getAttribute("pwd"), role;
			if (q.getAttribute("attendType").equals("0")) {
				role = pwd.equals(reg.comperePwd) ? "1" : pwd.equals(reg.joinPwd) ? "2" : pwd.equals(reg.auditPwd) ? "3" : null;
				if (role == null) {
					return REFUSED;
				}
			} else if ((role = reg.attendees.get(q.getAttribute("phoneNo"))) == null) {
				return NOT_FOUND;
			}
			party(Integer.parseInt(userKey)).userType = role;
			out.setAttribute("userType", role);
			return OK;
		case "tConf_ConvokeFixed":
			return open(confKey, Integer.parseInt(reg.setting.getAttribute("confPerson")));
		case "tConf_Notify":
			return conf == null ? OK : play(conf, q.getAttribute("fileName"));
		case "tConf_SetCallOutStatus":
			return OK;
		case "tConf_Unregister":
			registrations.remove(confKey);
			return OK;
		}
		return BAD_REQUEST;
	}

	/** Opens a conference of size places, if it is not open and the places are free. */
	int open(String confKey, int size) {
		if (conferences.containsKey(confKey)) {
			return EXISTS;
		}
		if (usedRes() + size > totalRes) {
			return REFUSED;
		}
		conferences.put(confKey, new Conference(size));
		return OK;
	}

	/** The places the open conferences hold. */
	int usedRes() {
		int used = 0;
		for (Conference c : conferences.values()) {
			used += c.size;
		}
		return used;
	}

	int play(Conference conf, String file) {
		if (conf == null) {
			return NOT_FOUND;
		}
		for (Party p : conf.parties) {
			p.events.add(new String[] { PLAYED, file });
		}
		return OK;
	}

	/** The party on line userKey, made known if it was not. */
	Party party(int userKey) {
		Party p = parties.get(userKey);
		if (p == null) {
			p = new Party(userKey);
			parties.put(userKey, p);
		}
		return p;
	}

	static String keys(List<Party> list) {
		StringBuilder b = new StringBuilder();
		for (Party p : list) {
			b.append(b.length() == 0 ? "" : ",").append(p.userKey);
		}
		return b.toString();
	}

	/** Six random digits, none of taken. */
	String password(String... taken) {
		String p;
		do {
			p = String.format("%06d", random.nextInt(1000000));
		} while (Arrays.asList(taken).contains(p));
		return p;
	}
}
