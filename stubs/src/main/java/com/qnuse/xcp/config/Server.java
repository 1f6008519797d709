/*
 * Stands in for the XCP client library's server setting (com.qnuse.xcp, not served by any registry): where a
 * server listens, the key it is added under and the protocol its requests name.
 */
package com.qnuse.xcp.config;

public class Server {
	final String host;
	final int port;
	String key;
	String protocol;

	public Server(String host, int port) {
		this.host = host;
		this.port = port;
		this.key = host + ":" + port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
}
