/*
 * Stands in for the XCP client library's exception (com.qnuse.xcp, not served by any registry): a server that
 * was not added or cannot be reached, or a packet that cannot be read.
 */
package com.qnuse.xcp.exception;

public class XcpException extends Exception {
	private static final long serialVersionUID = 1L;

	public XcpException(String message) {
		super(message);
	}
}
