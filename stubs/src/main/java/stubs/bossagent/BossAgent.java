/*
 * Stand-in for the boss agent server that BossAgentProvider reports service start, service end and hangup events
 * to (not in this project and not to be had). It accepts connections on a port, reads each message (int type, int
 * body length, then the body) and prints it decoded field by field; it sends nothing back.
 * Start: stubs/run stubs.bossagent.BossAgent PORT
 */
package stubs.bossagent;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class BossAgent implements Runnable {
	/** Body layouts by message type: field name and string width, or 0 for an int. */
	static final Object[][] START = { { "nodeCode", 5 }, { "deviceCode", 7 }, { "serviceSn", 26 }, { "callSn", 20 },
			{ "serviceId", 30 }, { "callingId", 20 }, { "calledId", 20 }, { "origCallingId", 20 },
			{ "origCalledId", 20 }, { "accountId", 20 }, { "accountIdType", 0 }, { "agentId", 6 }, { "agentDn", 8 },
			{ "skillId", 20 }, { "contentId", 30 }, { "channelType", 0 }, { "spId", 20 }, { "subscriberId", 20 },
			{ "accessTime", 15 }, { "startTime", 15 }, { "endTime", 15 }, { "serviceRate", 0 }, { "feeType", 0 },
			{ "serviceQty", 0 }, { "capacity", 0 }, { "userNumber", 20 }, { "userIpAddr", 15 },
			{ "networkAccount", 20 }, { "networkId", 20 }, { "networkPortalId", 20 }, { "reserve1", 20 },
			{ "reserve2", 20 }, { "reserve3", 20 }, { "reserve4", 20 }, { "reserve5", 20 }, { "port", 0 } };
	static final Object[][] END = { { "nodeCode", 5 }, { "deviceCode", 7 }, { "serviceSn", 26 } };
	static final Object[][] HANGUP = { { "port", 0 } };
	static final Object[][][] LAYOUTS = { START, END, HANGUP };
	static final String[] NAMES = { "START_SERVICE", "END_SERVICE", "HANGUP" };
	static final Charset GBK = Charset.forName("GBK");

	final ServerSocket server;
	final PrintStream out;

	public BossAgent(int port, PrintStream out) throws Exception {
		this.server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		BossAgent agent = new BossAgent(Integer.parseInt(args[0]), System.out);
		System.out.println("boss agent listening on 127.0.0.1:" + args[0]);
		agent.run();
	}

	/** Accepts connections until close(); each is read by its own thread. */
	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				Thread t = new Thread(() -> read(s), "bossagent-" + s.getPort());
				t.setDaemon(true);
				t.start();
			} catch (Exception e) {
				// closed
			}
		}
	}

	public void close() throws Exception {
		server.close();
	}

	void read(Socket s) {
		String peer = s.getInetAddress().getHostAddress() + ":" + s.getPort();
		print("connected " + peer);
		try (Socket sk = s; DataInputStream in = new DataInputStream(new BufferedInputStream(sk.getInputStream()))) {
			while (true) {
				int type = in.readInt();
				int length = in.readInt();
				byte[] body = new byte[length];
				in.readFully(body);
				print(decode(type, body));
			}
		} catch (EOFException e) {
			// peer closed
		} catch (Exception e) {
			print("error " + peer + ": " + e);
		}
		print("closed " + peer);
	}

	static String decode(int type, byte[] body) {
		StringBuilder b = new StringBuilder();
		b.append("message type=").append(type).append(type >= 0 && type < NAMES.length ? " " + NAMES[type] : "")
				.append(" length=").append(body.length);
		if (type < 0 || type >= LAYOUTS.length) {
			return b.toString();
		}
		ByteBuffer buf = ByteBuffer.wrap(body);
		for (Object[] field : LAYOUTS[type]) {
			int width = (Integer) field[1];
			if (buf.remaining() < (width == 0 ? 4 : width)) {
				b.append("\n  (body ends before ").append(field[0]).append(")");
				break;
			}
			String value;
			if (width == 0) {
				value = String.valueOf(buf.getInt());
			} else {
				byte[] raw = new byte[width];
				buf.get(raw);
				int n = 0;
				while (n < width && raw[n] != 0) {
					n++;
				}
				value = new String(raw, 0, n, GBK);
			}
			b.append("\n  ").append(field[0]).append('=').append(value);
		}
		if (buf.hasRemaining()) {
			b.append("\n  (").append(buf.remaining()).append(" more bytes)");
		}
		return b.toString();
	}

	synchronized void print(String text) {
		out.println(text);
		out.flush();
	}
}
