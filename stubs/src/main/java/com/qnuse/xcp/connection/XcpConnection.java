/*
 * Stands in for the XCP client library's connection (com.qnuse.xcp, not served by any registry): a TCP
 * connection to one server. Each request goes out on one line in an envelope <xcp protocol=".." seq="..">; the
 * reply is the envelope of the same seq, and the packet inside it is handed back.
 */
package com.qnuse.xcp.connection;

import com.qnuse.xcp.config.Server;
import com.qnuse.xcp.exception.XcpException;
import com.qnuse.xcp.packet.Packet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class XcpConnection {
	static final int CONNECT_TIMEOUT = 3000;
	final Server server;
	final Socket socket = new Socket();
	final BufferedReader in;
	final Writer out;
	int seq;

	public XcpConnection(Server server) throws XcpException {
		this.server = server;
		try {
			socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), CONNECT_TIMEOUT);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			close();
			throw new XcpException("cannot connect to " + server.getKey() + ": " + e.getMessage());
		}
	}

	public boolean isOpen() {
		return !socket.isClosed();
	}

	void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// closed anyway
		}
	}

	/**
	 * Sends request and waits up to timeout milliseconds for its reply. Returns null when none came in time or
	 * the connection failed; the connection is then closed, so a late reply is never taken for another's.
	 */
	public synchronized Packet sendPacket(Packet request, int timeout) {
		Packet envelope = new Packet("xcp");
		envelope.setAttribute("protocol", String.valueOf(server.getProtocol()));
		envelope.setAttribute("seq", String.valueOf(++seq));
		envelope.addChild(request);
		long deadline = System.currentTimeMillis() + timeout;
		try {
			out.write(envelope.toXml() + "\n");
			out.flush();
			for (long left = timeout; left > 0; left = deadline - System.currentTimeMillis()) {
				socket.setSoTimeout((int) left);
				String line = in.readLine();
				if (line == null) {
					break;
				}
				Packet reply = Packet.parse(line);
				if (envelope.getAttribute("seq").equals(reply.getAttribute("seq")) && !reply.getChildren().isEmpty()) {
					return reply.getChildren().get(0);
				}
			}
		} catch (IOException | XcpException e) {
			// no reply
		}
		close();
		return null;
	}
}
