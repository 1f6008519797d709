/*
 * Stands in for the XCP client library's agent (com.qnuse.xcp, not served by any registry): it keeps the added
 * servers by key and one open connection to each.
 */
package com.qnuse.xcp;

import com.qnuse.xcp.config.Server;
import com.qnuse.xcp.connection.XcpConnection;
import com.qnuse.xcp.exception.XcpException;

import java.util.HashMap;
import java.util.Map;

public class XcpAgent {
	static final Map<String, Server> servers = new HashMap<String, Server>();
	static final Map<String, XcpConnection> connections = new HashMap<String, XcpConnection>();

	public static synchronized void add(Server server) {
		servers.put(server.getKey(), server);
	}

	/** The open connection to the server added under key; a closed one is opened again. */
	public static synchronized XcpConnection getConn(String key) throws XcpException {
		XcpConnection connection = connections.get(key);
		if (connection != null && connection.isOpen()) {
			return connection;
		}
		Server server = servers.get(key);
		if (server == null) {
			throw new XcpException("no server added under " + key);
		}
		connection = new XcpConnection(server);
		connections.put(key, connection);
		return connection;
	}
}
