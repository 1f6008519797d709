/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a SOAP port called through an Axis 1.4 Call; the
 * caller sets credentials and timeout on the Call and may point the transport at another URL.
 */
package org.apache.wsif.providers.soap.apacheaxis;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Transport;
import org.apache.axis.transport.http.HTTPTransport;
import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFOperation;
import org.apache.wsif.WSIFPort;

/**
 * Sends only over HTTP to the port's soap:address, whereas the Axis provider of WSIF 2.0 also
 * carries SOAP over JMS.
 */
public class WSIFPort_ApacheAxis implements WSIFPort {
	final Definition def;
	private final Port port;
	private final Call call;
	private final Transport transport = new HTTPTransport();

	WSIFPort_ApacheAxis(Definition def, Port port) throws WSIFException {
		this.def = def;
		this.port = port;
		for (Object e : port.getExtensibilityElements()) {
			if (e instanceof SOAPAddress) {
				transport.setUrl(((SOAPAddress) e).getLocationURI());
			}
		}
		try {
			call = (Call) new org.apache.axis.client.Service().createCall();
		} catch (ServiceException e) {
			throw new WSIFException("cannot make an Axis call: " + e, e);
		}
		call.setTransport(transport);
	}

	public Call getCall() {
		return call;
	}

	public Transport getTransport() {
		return transport;
	}

	public Port getPort() {
		return port;
	}

	public WSIFOperation createOperation(String operationName, String inputName, String outputName)
			throws WSIFException {
		BindingOperation op = port.getBinding().getBindingOperation(operationName, inputName, outputName);
		if (op == null) {
			throw new WSIFException("binding " + port.getBinding().getQName().getLocalPart() + " has no operation "
					+ operationName);
		}
		return new WSIFOperation_ApacheAxis(this, op);
	}
}
