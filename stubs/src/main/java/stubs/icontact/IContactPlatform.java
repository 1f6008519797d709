/*
 * Stand-in for the IContact video platform (not in this project and not to be had), the server the icontact
 * component's MessageClient connects to. It accepts the connection, answers connect and register, and answers each
 * request with its response and the notifications that follow from it. Standard-input lines play the callers:
 *   call <access-number> [caller]   an incoming call: new-session and leg-added notifications
 *   dtmf <session-id> <digits>      keys pressed during a prompt: DTMF notifications while a media plays (held
 *                                   until the next media starts if none plays), or collected by a pending request
 *   input <session-id> <digits>     keys the caller enters at the next digit collection
 *   end <session-id>                the caller hangs up: session-terminated notification
 * Wire: each message is a 4-byte big-endian length and an XML <message> element; a response carries the
 * request-id of its request. A media that does not loop ends after the play time; a recorder after max-duration.
 */
package stubs.icontact;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IContactPlatform {
	final ServerSocket listener;
	final long playMillis;
	final PrintStream trace;
	final List<Connection> connections = new ArrayList<Connection>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "IContactPlatform timer");
		t.setDaemon(true);
		return t;
	});
	final Thread acceptor = new Thread(this::accept, "IContactPlatform");
	int lastSession, lastConnection;

	/** Listens on port (0: any free port); a media that does not loop plays for playMillis. trace may be null. */
	public IContactPlatform(int port, long playMillis, PrintStream trace) throws Exception {
		this.listener = new ServerSocket(port);
		this.playMillis = playMillis;
		this.trace = trace;
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public static void main(String[] args) throws Exception {
		IContactPlatform platform = new IContactPlatform(Integer.parseInt(args[0]),
				args.length > 1 ? (long) (Double.parseDouble(args[1]) * 1000) : 5000, System.out);
		System.out.println("IContact platform stand-in on port " + platform.listener.getLocalPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!line.trim().isEmpty()) {
				System.out.println(platform.command(line.trim()));
			}
		}
		platform.close();
	}

	public int getPort() {
		return listener.getLocalPort();
	}

	/** One standard-input line; returns what to print. */
	public String command(String line) throws Exception {
		String[] w = line.split("\\s+");
		if (w[0].equals("call") && w.length >= 2) {
			return "session " + call(w[1], w.length > 2 ? w[2] : "sip:caller@127.0.0.1");
		}
		Session s = w.length >= 2 ? session(w[1]) : null;
		if (s == null) {
			return "usage: call <access-number> [caller] | dtmf|input <session-id> <digits> | end <session-id>";
		}
		synchronized (this) {
			if (w[0].equals("dtmf") && w.length == 3) {
				for (char c : w[2].toCharArray()) {
					press(s, c);
				}
			} else if (w[0].equals("input") && w.length == 3) {
				s.input.append(w[2]);
				collect(s);
			} else if (w[0].equals("end")) {
				sessions.remove(s.id);
				announce("session-terminated-notification", "session-id", s.id, "termination-cause", "hangup");
			} else {
				return "unknown command: " + line;
			}
		}
		return "ok";
	}

	/** An incoming call: waits (10 s at most) for a registered client, then announces the session. */
	public synchronized String call(String accessNumber, String caller) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (registered().isEmpty() && System.currentTimeMillis() < end) {
			wait(200);
		}
		Session s = newSession();
		announce("new-session-notification", "service-name", "iCONTACT", "session-id", s.id, "h323-caller-id", "",
				"sip-caller-id", caller, "privacy-mode", "false", "access-number-dialed", accessNumber);
		addLeg(s, caller);
		return s.id;
	}

	public void close() throws Exception {
		if (listener.isClosed()) {
			return;
		}
		listener.close();
		// A client may still connect while the listener closes; the accepting thread adds that connection too.
		acceptor.join(5000);
		List<Connection> all;
		synchronized (this) {
			all = new ArrayList<Connection>(connections);
		}
		// The client sees the end of its input and closes; it no longer counts as connected by then.
		for (Connection c : all) {
			try {
				c.socket.shutdownOutput();
			} catch (Exception e) {
				// already closed
			}
			c.reader.join(5000);
			c.socket.close();
		}
		timer.shutdownNow();
	}

	void accept() {
		while (!listener.isClosed()) {
			try {
				Connection c = new Connection(listener.accept());
				synchronized (this) {
					connections.add(c);
				}
				c.reader.start();
			} catch (Exception e) {
				// closed
			}
		}
	}

	synchronized Session session(String id) {
		return sessions.get(id);
	}

	Session newSession() {
		Session s = new Session("S" + (++lastSession));
		sessions.put(s.id, s);
		return s;
	}

	String addLeg(Session s, String dialString) throws Exception {
		String leg = s.id + "-L" + (++s.lastId);
		s.legs.put(leg, dialString);
		announce("leg-added-notification", "session-id", s.id, "leg-id", leg, "dial-string", dialString);
		return leg;
	}

	List<Connection> registered() {
		List<Connection> r = new ArrayList<Connection>();
		for (Connection c : connections) {
			if (c.registered && !c.socket.isClosed()) {
				r.add(c);
			}
		}
		return r;
	}

	void announce(String element, String... attrs) throws Exception {
		for (Connection c : registered()) {
			c.send(null, element, attrs);
		}
	}

	/** A key pressed by the caller of s. */
	void press(Session s, char key) throws Exception {
		if (s.collect != null) {
			s.input.append(key);
			collect(s);
		} else if (s.media != null) {
			String leg = s.legs.isEmpty() ? "" : s.legs.keySet().iterator().next();
			announce("dtmf-notification", "session-id", s.id, "leg-id", leg, "digit", String.valueOf(key));
		} else {
			s.held.append(key);
		}
	}

	/** Answers the pending collection of s once its input completes it, or (timedOut) with what there is. */
	void collect(Session s) throws Exception {
		Collect c = s.collect;
		if (c == null) {
			return;
		}
		String code = "success";
		boolean done = false;
		while (s.input.length() > 0 && !done) {
			char key = s.input.charAt(0);
			s.input.deleteCharAt(0);
			if (c.abort.indexOf(key) >= 0) {
				c.digits.setLength(0);
				code = "aborted";
				done = true;
			} else {
				c.digits.append(key);
				done = c.end.indexOf(key) >= 0 || c.digits.length() >= c.maxLength;
			}
		}
		if (done || c.timedOut) {
			s.collect = null;
			c.timeout.cancel(false);
			c.from.send(c.requestId, "collect-dtmf-response", "dtmf-collected", c.digits.toString(), "return-code",
					code);
		}
	}

	/** Handles one request of connection c. */
	synchronized void request(Connection c, String requestId, Element req) throws Exception {
		String name = req.getNodeName();
		if (name.equals("connect-request")) {
			c.send(requestId, "connect-response", "connection-id", "C" + (++lastConnection), "return-value", "success");
			return;
		}
		if (name.equals("register-for-notifications-request")) {
			c.registered = true;
			c.send(requestId, "register-for-notifications-response", "return-value", "success", "registration-id",
					"R" + lastConnection);
			notifyAll(); // a call waiting for a client
			return;
		}
		if (name.equals("create-session-request")) {
			Session s = newSession();
			c.send(requestId, "create-session-response", "session-id", s.id, "return-code", "success");
			announce("new-session-notification", "service-name", req.getAttribute("service-name"), "session-id", s.id,
					"h323-caller-id", req.getAttribute("h323-caller-id"), "sip-caller-id",
					req.getAttribute("sip-caller-id"), "privacy-mode", req.getAttribute("privacy-mode"),
					"access-number-dialed", "");
			return;
		}
		Session s = sessions.get(req.getAttribute("session-id"));
		if (s == null) {
			c.error(requestId, "404", "no session " + req.getAttribute("session-id"));
		} else if (name.equals("add-leg-request")) {
			String dialString = req.getAttribute("dial-string");
			c.send(requestId, "add-leg-response", "leg-id", s.id + "-L" + (s.lastId + 1), "status", "success");
			addLeg(s, dialString);
		} else if (name.equals("remove-leg-request")) {
			String leg = req.getAttribute("leg-id");
			if (s.legs.remove(leg) == null) {
				c.error(requestId, "404", "no leg " + leg);
			} else {
				c.send(requestId, "remove-leg-response", "return-code", "success");
				announce("leg-removed-notification", "session-id", s.id, "leg-id", leg);
			}
		} else if (name.equals("add-media-request")) {
			String media = s.id + "-M" + (++s.lastId);
			s.media = media;
			c.send(requestId, "add-media-response", "media-id", media, "status", "success");
			announce("media-added-notification", "session-id", s.id, "media-id", media);
			String held = s.held.toString();
			s.held.setLength(0);
			for (char key : held.toCharArray()) {
				press(s, key);
			}
			if (!"true".equals(req.getAttribute("loop"))) {
				schedule(playMillis, () -> removeMedia(s, media));
			}
		} else if (name.equals("remove-media-request")) {
			if (!req.getAttribute("media-id").equals(s.media)) {
				c.error(requestId, "404", "no media " + req.getAttribute("media-id"));
			} else {
				c.send(requestId, "remove-media-response", "return-code", "success");
				removeMedia(s, s.media);
			}
		} else if (name.equals("collect-dtmf-request")) {
			if (s.collect != null) {
				c.error(requestId, "409", "collection pending");
				return;
			}
			Collect col = new Collect(c, requestId, Integer.parseInt(req.getAttribute("max-length")),
					req.getAttribute("end-delimiter"), req.getAttribute("abort-delimiter"));
			s.collect = col;
			int seconds = Integer.parseInt(req.getAttribute("timeout"));
			col.timeout = schedule(Math.max(seconds, 1) * 1000L, () -> {
				col.timedOut = true;
				collect(s);
			});
			collect(s);
		} else if (name.equals("add-recorder-request")) {
			String recorder = s.id + "-R" + (++s.lastId);
			c.send(requestId, "add-recorder-response", "recorder-id", recorder, "return-code", "success");
			announce("recorder-added-notification", "session-id", s.id, "recorder-id", recorder, "view-name",
					req.getAttribute("view-name"), "file-path-name", req.getAttribute("file-path-name"), "video-codec",
					req.getAttribute("video-codec"), "audio-codec", req.getAttribute("audio-codec"), "resolution",
					req.getAttribute("resolution"), "max-duration", req.getAttribute("max-duration"));
			schedule(Integer.parseInt(req.getAttribute("max-duration")) * 1000L,
					() -> announce("recorder-removed-notification", "session-id", s.id, "recorder-id", recorder,
							"removal-cause", "max-duration"));
		} else {
			c.error(requestId, "501", "not supported: " + name);
		}
	}

	void removeMedia(Session s, String media) throws Exception {
		if (media.equals(s.media)) {
			s.media = null;
			announce("media-removed-notification", "session-id", s.id, "media-id", media);
		}
	}

	interface Task {
		void run() throws Exception;
	}

	ScheduledFuture<?> schedule(long millis, Task task) {
		return timer.schedule(() -> {
			synchronized (IContactPlatform.this) {
				try {
					task.run();
				} catch (Exception e) {
					// the connection is gone
				}
			}
		}, millis, TimeUnit.MILLISECONDS);
	}

	static class Session {
		final String id;
		final Map<String, String> legs = new LinkedHashMap<String, String>();
		final StringBuilder held = new StringBuilder();
		final StringBuilder input = new StringBuilder();
		int lastId;
		String media;
		Collect collect;

		Session(String id) {
			this.id = id;
		}
	}

	static class Collect {
		final Connection from;
		final String requestId, end, abort;
		final int maxLength;
		final StringBuilder digits = new StringBuilder();
		ScheduledFuture<?> timeout;
		boolean timedOut;

		Collect(Connection from, String requestId, int maxLength, String end, String abort) {
			this.from = from;
			this.requestId = requestId;
			this.maxLength = maxLength;
			this.end = end;
			this.abort = abort;
		}
	}

	class Connection {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;
		final Thread reader = new Thread(this::read, "IContactPlatform connection");
		boolean registered;

		Connection(Socket socket) throws Exception {
			this.socket = socket;
			this.in = new DataInputStream(socket.getInputStream());
			this.out = new DataOutputStream(socket.getOutputStream());
			reader.setDaemon(true);
		}

		void read() {
			try {
				while (true) {
					byte[] b = new byte[in.readInt()];
					in.readFully(b);
					if (trace != null) {
						trace.println("<- " + new String(b, StandardCharsets.UTF_8));
					}
					Element message = DocumentBuilderFactory.newInstance().newDocumentBuilder()
							.parse(new ByteArrayInputStream(b)).getDocumentElement();
					Node req = message.getFirstChild();
					while (req != null && req.getNodeType() != Node.ELEMENT_NODE) {
						req = req.getNextSibling();
					}
					try {
						request(this, message.getAttribute("request-id"), (Element) req);
					} catch (RuntimeException e) {
						error(message.getAttribute("request-id"), "400", e.toString());
					}
				}
			} catch (Exception e) {
				// the client closed the connection
			}
			try {
				socket.close();
			} catch (Exception e) {
			}
		}

		void error(String requestId, String code, String text) throws Exception {
			send(requestId, "error-response", "<error-code code=\"" + code + "\"/><error-value>" + escape(text)
					+ "</error-value>");
		}

		/** Sends element with the attribute name/value pairs; a single extra string is its content. */
		synchronized void send(String requestId, String element, String... attrs) throws Exception {
			StringBuilder sb = new StringBuilder("<message");
			if (requestId != null) {
				sb.append(" request-id=\"").append(escape(requestId)).append('"');
			}
			sb.append("><").append(element);
			for (int i = 0; i + 1 < attrs.length; i += 2) {
				sb.append(' ').append(attrs[i]).append("=\"").append(escape(attrs[i + 1])).append('"');
			}
			sb.append(attrs.length % 2 == 1 ? ">" + attrs[attrs.length - 1] + "</" + element + ">" : "/>");
			sb.append("</message>");
			byte[] b = sb.toString().getBytes(StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
			out.flush();
		}
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
