/*
 * Stand-in for a web service that scripts call through SoapClientByWSIF (a remote SOAP 1.1 service, not to be
 * had here). It serves its WSDL (document/literal wrapped) at /calc?wsdl and computes at /calc:
 *   Add(a, b)                  AddResult = a + b (one return value)
 *   Divide(dividend, divisor)  DivideResult = quotient, remainder as an out part; a SOAP fault for divisor 0
 *   Append(text, suffix)       text = text + suffix (in-out), AppendResult = its length
 * Started with a user and a password, it asks every request for them by basic authentication.
 *   stubs/run stubs.soap.SoapServer [port [user password]]
 */
package stubs.soap;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SoapServer {
	static final String NS = "urn:stubs-soap:calc";
	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	/** Operation, its input children, its output children (name:type). */
	static final String[][] OPERATIONS = {
			{ "Add", "a:int b:int", "AddResult:int" },
			{ "Divide", "dividend:int divisor:int", "DivideResult:int remainder:int" },
			{ "Append", "text:string suffix:string", "AppendResult:int text:string" } };

	final HttpServer server;
	final String credentials;

	/** Port 0 takes a free port; user null asks for no authentication. */
	public SoapServer(int port, String user, String password) throws IOException {
		credentials = user == null ? null
				: "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/calc", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		SoapServer s = new SoapServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
				args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
		System.out.println("SOAP stand-in: WSDL at http://127.0.0.1:" + s.getPort() + "/calc?wsdl");
	}

	void handle(HttpExchange x) throws IOException {
		try {
			if (credentials != null && !credentials.equals(x.getRequestHeaders().getFirst("Authorization"))) {
				x.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"calc\"");
				reply(x, 401, "text/plain", "Unauthorized");
			} else if ("GET".equals(x.getRequestMethod())) {
				reply(x, 200, "text/xml; charset=utf-8", wsdl());
			} else {
				reply(x, 200, "text/xml; charset=utf-8", envelope(answer(x)));
			}
		} catch (Exception e) {
			String code = e instanceof IllegalArgumentException ? "soap:Client" : "soap:Server";
			reply(x, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>" + code
					+ "</faultcode><faultstring>" + escape(e.getMessage()) + "</faultstring></soap:Fault>"));
		}
	}

	/** The response element of the operation the request body holds, computed from its child elements. */
	String answer(HttpExchange x) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element env = f.newDocumentBuilder().parse(x.getRequestBody()).getDocumentElement();
		// Only the first element inside Body is read, and the SOAP Header is never looked at, so a
		// header entry marked mustUnderstand="1" draws no MustUnderstand fault here, unlike a SOAP
		// 1.1 service, which must answer such an entry it does not process with that fault.
		Element request = firstElement(env.getElementsByTagNameNS(SOAP, "Body").item(0));
		Map<String, String> in = new HashMap<String, String>();
		for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				in.put(n.getLocalName(), n.getTextContent());
			}
		}
		String op = request.getLocalName();
		StringBuilder out = new StringBuilder("<" + op + "Response xmlns=\"" + NS + "\">");
		if (op.equals("Add")) {
			element(out, "AddResult", number(in, "a") + number(in, "b"));
		} else if (op.equals("Divide")) {
			int dividend = number(in, "dividend");
			int divisor = number(in, "divisor");
			if (divisor == 0) {
				throw new IllegalArgumentException("Division by zero: " + dividend + " / 0");
			}
			element(out, "DivideResult", dividend / divisor);
			element(out, "remainder", dividend % divisor);
		} else if (op.equals("Append")) {
			String text = in.getOrDefault("text", "") + in.getOrDefault("suffix", "");
			element(out, "AppendResult", text.length());
			element(out, "text", text);
		} else {
			throw new IllegalArgumentException("No operation " + op);
		}
		return out.append("</" + op + "Response>").toString();
	}

	static int number(Map<String, String> in, String name) {
		try {
			return Integer.parseInt(in.get(name).trim());
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("Part " + name + " is not a number: " + in.get(name));
		}
	}

	static void element(StringBuilder out, String name, Object value) {
		out.append('<').append(name).append('>').append(escape(String.valueOf(value))).append("</").append(name)
				.append('>');
	}

	static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("Empty " + parent.getLocalName());
	}

	static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP + "\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	static void reply(HttpExchange x, int status, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, b.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(b);
		}
	}

	/** The WSDL, built from OPERATIONS, with the address of this server. */
	String wsdl() {
		StringBuilder types = new StringBuilder();
		StringBuilder messages = new StringBuilder();
		StringBuilder portType = new StringBuilder();
		StringBuilder binding = new StringBuilder();
		for (String[] op : OPERATIONS) {
			String[] wrappers = { op[0], op[0] + "Response" };
			for (int i = 0; i < 2; i++) {
				types.append("<s:element name=\"" + wrappers[i] + "\"><s:complexType><s:sequence>");
				for (String part : op[i + 1].split(" ")) {
					String[] p = part.split(":");
					types.append("<s:element name=\"" + p[0] + "\" type=\"s:" + p[1] + "\"/>");
				}
				types.append("</s:sequence></s:complexType></s:element>\n");
				messages.append("<wsdl:message name=\"" + op[0] + (i == 0 ? "SoapIn" : "SoapOut")
						+ "\"><wsdl:part name=\"parameters\" element=\"tns:" + wrappers[i] + "\"/></wsdl:message>\n");
			}
			portType.append("<wsdl:operation name=\"" + op[0] + "\"><wsdl:input message=\"tns:" + op[0]
					+ "SoapIn\"/><wsdl:output message=\"tns:" + op[0] + "SoapOut\"/></wsdl:operation>\n");
			binding.append("<wsdl:operation name=\"" + op[0] + "\"><soap:operation soapAction=\"" + NS + "/" + op[0]
					+ "\" style=\"document\"/><wsdl:input><soap:body use=\"literal\"/></wsdl:input>"
					+ "<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>\n");
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\""
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:s=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:tns=\"" + NS + "\" targetNamespace=\"" + NS + "\">\n"
				+ "<wsdl:types><s:schema elementFormDefault=\"qualified\" targetNamespace=\"" + NS + "\">\n" + types
				+ "</s:schema></wsdl:types>\n" + messages
				+ "<wsdl:portType name=\"CalcSoap\">\n" + portType + "</wsdl:portType>\n"
				+ "<wsdl:binding name=\"CalcSoap\" type=\"tns:CalcSoap\">"
				+ "<soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>\n" + binding + "</wsdl:binding>\n"
				+ "<wsdl:service name=\"Calc\"><wsdl:port name=\"CalcSoap\" binding=\"tns:CalcSoap\">"
				+ "<soap:address location=\"http://127.0.0.1:" + getPort() + "/calc\"/></wsdl:port></wsdl:service>\n"
				+ "</wsdl:definitions>\n";
	}
}
