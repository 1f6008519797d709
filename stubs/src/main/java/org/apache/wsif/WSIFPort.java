/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a WSDL port a provider can call.
 */
package org.apache.wsif;

public interface WSIFPort {
	/** inputName and outputName tell overloaded operations apart; null matches any. */
	WSIFOperation createOperation(String operationName, String inputName, String outputName) throws WSIFException;
}
