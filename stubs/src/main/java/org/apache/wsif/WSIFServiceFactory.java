/*
 * Stands in for Apache WSIF 2.0 (served by no registry): makes the service of a WSDL definition.
 */
package org.apache.wsif;

import javax.wsdl.Definition;
import javax.wsdl.PortType;
import javax.wsdl.Service;

public class WSIFServiceFactory {
	public static WSIFServiceFactory newInstance() {
		return new WSIFServiceFactory();
	}

	public WSIFService getService(Definition def, Service service, PortType portType) {
		return new WSIFService(def, service, portType);
	}
}
