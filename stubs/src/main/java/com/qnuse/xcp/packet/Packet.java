/*
 * Stands in for the XCP client library's packet (com.qnuse.xcp, not served by any registry): an XML element with
 * attributes and child elements, written by toXml on one line and read back by parse.
 */
package com.qnuse.xcp.packet;

import com.qnuse.xcp.exception.XcpException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class Packet {
	final String name;
	final Map<String, String> attributes = new LinkedHashMap<String, String>();
	final List<Packet> children = new ArrayList<Packet>();

	public Packet(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The attribute's value, or null when the packet has none of that name. */
	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public List<Packet> getChildren() {
		return children;
	}

	public void addChild(Packet child) {
		children.add(child);
	}

	/** The element as XML on one line (line breaks in values are written as character references). */
	public String toXml() {
		StringBuilder b = new StringBuilder("<").append(name);
		for (Map.Entry<String, String> a : attributes.entrySet()) {
			b.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
		}
		if (children.isEmpty()) {
			return b.append("/>").toString();
		}
		b.append('>');
		for (Packet child : children) {
			b.append(child.toXml());
		}
		return b.append("</").append(name).append('>').toString();
	}

	static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
	}

	public static Packet parse(String xml) throws XcpException {
		try {
			return of(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		} catch (Exception e) {
			throw new XcpException("not an XML packet: " + e.getMessage());
		}
	}

	static Packet of(Element element) {
		Packet packet = new Packet(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			packet.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				packet.addChild(of((Element) n));
			}
		}
		return packet;
	}
}
