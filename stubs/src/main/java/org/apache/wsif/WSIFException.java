/*
 * Stands in for Apache WSIF 2.0 (served by no registry): the exception its calls throw.
 */
package org.apache.wsif;

public class WSIFException extends Exception {
	private static final long serialVersionUID = 1L;

	public WSIFException(String message) {
		super(message);
	}

	public WSIFException(String message, Throwable cause) {
		super(message, cause);
	}
}
