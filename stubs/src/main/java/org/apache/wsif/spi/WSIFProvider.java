/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a provider makes ports of one kind of binding.
 */
package org.apache.wsif.spi;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;

import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFPort;

public interface WSIFProvider {
	WSIFPort createDynamicWSIFPort(Definition def, Service service, Port port) throws WSIFException;
}
