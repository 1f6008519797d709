/*
 * Stands in for Apache WSIF 2.0 (served by no registry): a document/literal wrapped SOAP operation called
 * through the port's Axis 1.4 Call. Input parts whose names the output repeats go in and out; of the output-only
 * parts the first is the return value and the rest are out parameters. A fault the service answers fills the
 * fault message (FaultCode, FaultString); a call that gets no answer throws.
 */
package org.apache.wsif.providers.soap.apacheaxis;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFMessage;
import org.apache.wsif.WSIFOperation;
import org.apache.wsif.providers.ProviderUtils;

/**
 * Calls only document/literal wrapped operations and throws for any other message shape, whereas
 * the Axis provider of WSIF 2.0 also calls rpc-style operations.
 */
class WSIFOperation_ApacheAxis implements WSIFOperation {
	private final WSIFPort_ApacheAxis port;
	private final BindingOperation op;

	WSIFOperation_ApacheAxis(WSIFPort_ApacheAxis port, BindingOperation op) {
		this.port = port;
		this.op = op;
	}

	public WSIFMessage createInputMessage() {
		return new WSIFMessage();
	}

	public WSIFMessage createOutputMessage() {
		return new WSIFMessage();
	}

	public WSIFMessage createFaultMessage() {
		return new WSIFMessage();
	}

	public boolean executeRequestResponseOperation(WSIFMessage input, WSIFMessage output, WSIFMessage fault)
			throws WSIFException {
		String name = op.getName();
		Message in = op.getOperation().getInput().getMessage();
		List<Part> inParts = unWrap(in, name);
		List<Part> outParts = unWrap(op.getOperation().getOutput().getMessage(), name + "Response");
		List<String> inNames = new ArrayList<String>();
		for (Part p : inParts) {
			inNames.add(p.getName());
		}
		List<String> outNames = new ArrayList<String>();
		for (Part p : outParts) {
			outNames.add(p.getName());
		}
		Call call = port.getCall();
		call.removeAllParameters();
		call.setOperationStyle("wrapped");
		call.setOperationUse("literal");
		call.setOperationName(((Part) in.getOrderedParts(null).get(0)).getElementName());
		for (Object e : op.getExtensibilityElements()) {
			if (e instanceof SOAPOperation && ((SOAPOperation) e).getSoapActionURI() != null) {
				call.setUseSOAPAction(true);
				call.setSOAPActionURI(((SOAPOperation) e).getSoapActionURI());
			}
		}
		List<Object> values = new ArrayList<Object>();
		for (Part p : inParts) {
			call.addParameter(p.getElementName(), p.getTypeName(),
					outNames.contains(p.getName()) ? ParameterMode.INOUT : ParameterMode.IN);
			values.add(input.getObjectPart(p.getName()));
		}
		Part ret = null;
		for (Part p : outParts) {
			if (inNames.contains(p.getName())) {
				continue;
			}
			if (ret == null) {
				ret = p;
				call.setReturnType(p.getTypeName());
				call.setReturnQName(p.getElementName());
			} else {
				call.addParameter(p.getElementName(), p.getTypeName(), ParameterMode.OUT);
			}
		}
		if (ret == null) {
			call.setReturnType(XMLType.AXIS_VOID);
		}
		try {
			Object result = call.invoke(values.toArray());
			Map outParams = call.getOutputParams();
			for (Part p : outParts) {
				output.setObjectPart(p.getName(), p == ret ? result : outParams.get(p.getElementName()));
			}
			return true;
		} catch (AxisFault f) {
			if (f.getCause() != null) {
				throw new WSIFException("call to " + port.getTransport().getUrl() + " failed: " + f.getFaultString(), f);
			}
			fault.setObjectPart("FaultCode", f.getFaultCode().getLocalPart());
			fault.setObjectPart("FaultString", f.getFaultString());
			return false;
		} catch (RemoteException e) {
			throw new WSIFException(e.toString(), e);
		}
	}

	/** The parts the message's wrapper element holds. */
	private List<Part> unWrap(Message message, String wrapperName) throws WSIFException {
		Part wrapper = ProviderUtils.getWrapperPart(message.getOrderedParts(null), wrapperName);
		if (wrapper == null) {
			throw new WSIFException("message " + message.getQName().getLocalPart() + " is not document/literal "
					+ "wrapped in " + wrapperName);
		}
		return ProviderUtils.unWrapPart(wrapper, port.def);
	}
}
