/*
 * Stands in for Apache WSIF 2.0 (served by no registry): the parts of a document/literal wrapped message, read
 * from the schema in the WSDL's types.
 */
package org.apache.wsif.providers;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.Definition;
import javax.wsdl.Part;
import javax.wsdl.extensions.schema.Schema;
import javax.xml.namespace.QName;

import org.apache.wsif.WSIFException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ProviderUtils {
	static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** The message's only part when it is an element named as the operation (the wrapper), else null. */
	public static Part getWrapperPart(List parts, String operationName) {
		if (parts.size() != 1) {
			return null;
		}
		Part part = (Part) parts.get(0);
		QName element = part.getElementName();
		return element != null && element.getLocalPart().equals(operationName) ? part : null;
	}

	/**
	 * The child elements the wrapper element's schema declares (its anonymous complex type's sequence), each as
	 * a part with the child's name, element name and type name.
	 */
	public static List unWrapPart(Part wrapper, Definition def) throws WSIFException {
		QName name = wrapper.getElementName();
		Element decl = null;
		Element schema = null;
		if (def.getTypes() != null) {
			for (Object e : def.getTypes().getExtensibilityElements()) {
				if (e instanceof Schema && decl == null) {
					schema = ((Schema) e).getElement();
					if (name.getNamespaceURI().equals(schema.getAttribute("targetNamespace"))) {
						decl = child(schema, "element", name.getLocalPart());
					}
				}
			}
		}
		if (decl == null) {
			throw new WSIFException("the WSDL's types declare no element " + name);
		}
		String childNs = "qualified".equals(schema.getAttribute("elementFormDefault")) ? name.getNamespaceURI() : "";
		List<Part> parts = new ArrayList<Part>();
		Element type = child(decl, "complexType", null);
		Element sequence = type == null ? null : child(type, "sequence", null);
		for (Node n = sequence == null ? null : sequence.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "element".equals(n.getLocalName())) {
				Element el = (Element) n;
				Part part = def.createPart();
				part.setName(el.getAttribute("name"));
				part.setElementName(new QName(childNs, el.getAttribute("name")));
				String t = el.getAttribute("type");
				if (!t.isEmpty()) {
					int colon = t.indexOf(':');
					String ns = el.lookupNamespaceURI(colon < 0 ? null : t.substring(0, colon));
					part.setTypeName(new QName(ns == null ? "" : ns, t.substring(colon + 1)));
				}
				parts.add(part);
			}
		}
		return parts;
	}

	/** The first schema child element with this local name (and name attribute, if given). */
	private static Element child(Element parent, String localName, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && XSD.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName())
					&& (name == null || name.equals(((Element) n).getAttribute("name")))) {
				return (Element) n;
			}
		}
		return null;
	}
}
