/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a WSDL service seen through one port type; its ports
 * come from the provider registered for the namespace of the port's binding.
 */
package org.apache.wsif;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;

import org.apache.wsif.spi.WSIFProvider;
import org.apache.wsif.util.WSIFPluggableProviders;

public class WSIFService {
	private final Definition def;
	private final Service service;
	private final PortType portType;

	WSIFService(Definition def, Service service, PortType portType) {
		this.def = def;
		this.service = service;
		this.portType = portType;
	}

	/** The first port of the service on the port type whose binding a provider takes. */
	public WSIFPort getPort() throws WSIFException {
		for (Object port : service.getPorts().values()) {
			WSIFPort p = createPort((Port) port);
			if (p != null) {
				return p;
			}
		}
		throw new WSIFException("service " + service.getQName().getLocalPart() + " has no port of port type "
				+ portType.getQName().getLocalPart() + " that a provider takes");
	}

	public WSIFPort getPort(String name) throws WSIFException {
		Port port = service.getPort(name);
		WSIFPort p = port == null ? null : createPort(port);
		if (p == null) {
			throw new WSIFException("service " + service.getQName().getLocalPart() + " has no port " + name
					+ " of port type " + portType.getQName().getLocalPart() + " that a provider takes");
		}
		return p;
	}

	private WSIFPort createPort(Port port) throws WSIFException {
		Binding binding = port.getBinding();
		if (binding == null || !portType.getQName().equals(binding.getPortType().getQName())) {
			return null;
		}
		for (Object e : binding.getExtensibilityElements()) {
			String ns = ((ExtensibilityElement) e).getElementType().getNamespaceURI();
			WSIFProvider provider = WSIFPluggableProviders.getProvider(ns);
			if (provider != null) {
				return provider.createDynamicWSIFPort(def, service, port);
			}
		}
		return null;
	}
}
