/*
 * Stands in for Apache WSIF 2.0 (served by no registry): reading a WSDL (handed on to wsdl4j) and selecting
 * its items by name.
 */
package org.apache.wsif.util;

import java.io.InputStream;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.apache.wsif.WSIFException;
import org.xml.sax.InputSource;

public class WSIFUtils {
	/** The caller appends this and a timeout in milliseconds to an http location. */
	static final String TIMEOUT_MARK = "|__sleetimeout=";

	/**
	 * Reads the WSDL at a URL or file path. An http location is fetched with the timeout appended to it and,
	 * given a user name, with basic authentication.
	 */
	public static Definition readWSDLThroughAuthProxy(String location, PasswordAuthentication auth)
			throws WSIFException {
		int timeout = 0;
		int mark = location.indexOf(TIMEOUT_MARK);
		if (mark >= 0) {
			timeout = Integer.parseInt(location.substring(mark + TIMEOUT_MARK.length()));
			location = location.substring(0, mark);
		}
		try {
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", false);
			if (!location.startsWith("http")) {
				return reader.readWSDL(location);
			}
			URLConnection c = new URL(location).openConnection();
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			if (auth != null && !auth.getUserName().isEmpty()) {
				String pair = auth.getUserName() + ":" + new String(auth.getPassword());
				c.setRequestProperty("Authorization",
						"Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8)));
			}
			try (InputStream in = c.getInputStream()) {
				return reader.readWSDL(location, new InputSource(in));
			}
		} catch (Exception e) {
			throw new WSIFException("cannot read WSDL " + location + ": " + e, e);
		}
	}

	/** Services, port types, bindings or messages ("Service", "PortType", ...) by QName, imports included. */
	public static Map getAllItems(Definition def, String kind) throws WSIFException {
		try {
			return (Map) Definition.class.getMethod("getAll" + kind + "s").invoke(def);
		} catch (ReflectiveOperationException e) {
			throw new WSIFException("no WSDL items of kind " + kind, e);
		}
	}

	public static Service selectService(Definition def, String namespace, String name) throws WSIFException {
		return (Service) select(def, "Service", namespace, name);
	}

	public static PortType selectPortType(Definition def, String namespace, String name) throws WSIFException {
		return (PortType) select(def, "PortType", namespace, name);
	}

	/** The one item matching the namespace and name given (null matches any). */
	private static Object select(Definition def, String kind, String namespace, String name) throws WSIFException {
		Object found = null;
		for (Object o : getAllItems(def, kind).entrySet()) {
			Map.Entry e = (Map.Entry) o;
			QName qn = (QName) e.getKey();
			if ((name == null || name.equals(qn.getLocalPart()))
					&& (namespace == null || namespace.equals(qn.getNamespaceURI()))) {
				if (found != null) {
					throw new WSIFException("more than one " + kind + " in the WSDL, name the one to use");
				}
				found = e.getValue();
			}
		}
		if (found == null) {
			throw new WSIFException("no " + kind + (name == null ? "" : " " + name) + " in the WSDL");
		}
		return found;
	}
}
