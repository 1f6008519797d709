/*
 * Stands in for Apache WSIF 2.0 (served by no registry): one operation of a port, called with messages.
 */
package org.apache.wsif;

public interface WSIFOperation {
	WSIFMessage createInputMessage();

	WSIFMessage createOutputMessage();

	WSIFMessage createFaultMessage();

	/** Fills output and answers true, or fills fault and answers false when the service answers a fault. */
	boolean executeRequestResponseOperation(WSIFMessage input, WSIFMessage output, WSIFMessage fault)
			throws WSIFException;
}
