/*
 * Stands in for Apache WSIF 2.0 (served by no registry): the provider of SOAP ports, which Axis 1.4 calls.
 */
package org.apache.wsif.providers.soap.apacheaxis;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;

import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFPort;
import org.apache.wsif.spi.WSIFProvider;

public class WSIFDynamicProvider_ApacheAxis implements WSIFProvider {
	public WSIFPort createDynamicWSIFPort(Definition def, Service service, Port port) throws WSIFException {
		return new WSIFPort_ApacheAxis(def, port);
	}
}
