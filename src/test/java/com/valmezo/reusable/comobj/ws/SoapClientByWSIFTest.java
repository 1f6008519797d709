/*
 * Tests SoapClientByWSIF with scripts run on SleeHost against a calculator SoapServer started once
 * on a free port. run creates the component under the progid "Soap" and returns what was printed.
 * A failure shows in the output as an "error: " line, so where a test assigns a call to q instead
 * of printing it, only the error appears. The tests cover mssoapinit with one to three arguments,
 * output arguments, faults, argument counts, endpoint override, timeout and basic authentication.
 */
package com.valmezo.reusable.comobj.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;
import stubs.soap.SoapServer;

/** SoapClientByWSIF run by scripts through the SLEE stand-in against the SOAP service stand-in. */
class SoapClientByWSIFTest {
	static SoapServer server;
	static String wsdl;
	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the server choose its port, read back through getPort; this server gets null
		// credentials, while the guarded one in the auth test gets a user and password.
		server = new SoapServer(0, null, null);
		// The quotes are part of the value, so it can go straight into a script call.
		wsdl = "\"http://127.0.0.1:" + server.getPort() + "/calc?wsdl\"";
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	String run(String script) throws Exception {
		Properties settings = new Properties();
		settings.setProperty("log.path", dir.resolve("log").toString());
		settings.setProperty("progid.Soap", SoapClientByWSIF.class.getName());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(settings).run(new BufferedReader(new StringReader("Set s = CreateObject(\"Soap\")\n" + script)),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void msSoapInitWithOneTwoAndThreeArguments() throws Exception {
		// Add works after loading from the WSDL URL alone, with service Calc, and with service
		// Calc and port CalcSoap. The unknown service Other leaves the next Add failing with a
		// WSIFException that names it.
		assertEquals("5\n7\n9\nerror: org.apache.wsif.WSIFException: no Service Other in the WSDL\n",
				run("s.mssoapinit(" + wsdl + ")\nPrint s.Add(2, 3)\ns.mssoapinit(" + wsdl + ", \"Calc\")\n"
						+ "Print s.Add(3, 4)\ns.mssoapinit(" + wsdl + ", \"Calc\", \"CalcSoap\")\nPrint s.Add(4, 5)\n"
						+ "s.mssoapinit(" + wsdl + ", \"Other\")\nPrint s.Add(4, 5)"));
	}

	@Test
	void msSoapInitPortNameChoosesThePort() throws Exception {
		// the service given a second port of the same binding whose address answers 404
		String text = new String(new java.net.URL(wsdl.replace("\"", "")).openStream().readAllBytes(),
				StandardCharsets.UTF_8);
		Path file = dir.resolve("calc.wsdl");
		Files.writeString(file, text.replace("</wsdl:service>", "<wsdl:port name=\"CalcOther\" binding=\"tns:CalcSoap\">"
				+ "<soap:address location=\"http://127.0.0.1:" + server.getPort() + "/other\"/></wsdl:port></wsdl:service>"));
		String f = "\"" + file + "\"";
		// Port CalcSoap gives 5 and CalcOther fails with the HTTP 404 fault. Loading the URL again
		// gives 5, so only the chosen port's address changed.
		assertEquals("5\nerror: java.lang.Exception: 调用WebService方法[Add]返回服务器端失败，描述：{FaultCode=HTTP, "
				+ "FaultString=(404)Not Found}\n5\n", run("s.mssoapinit(" + f + ", \"Calc\", \"CalcSoap\")\nPrint s.Add(2, 3)\n"
						+ "s.mssoapinit(" + f + ", \"Calc\", \"CalcOther\")\nq = s.Add(2, 3)\n"
						+ "s.mssoapinit(" + wsdl + ")\nPrint s.Add(2, 3)"));
	}

	@Test
	void eachOperationFillsReturnAndOutputArguments() throws Exception {
		// add in lower case still calls Add. Divide(17, 5, r) returns 3 and sets r to 2. Append
		// returns 6 and writes "abcdef" back into t, so output arguments reach the script
		// variables.
		assertEquals("5\n3\n2\n6\nabcdef\n", run("s.mssoapinit(" + wsdl + ")\nPrint s.add(2, 3)\n"
				+ "q = s.Divide(17, 5, r)\nPrint q\nPrint r\nt = \"abc\"\nn = s.Append(t, \"def\")\nPrint n\nPrint t"));
	}

	@Test
	void faultIsReadableThroughFaultCodeAndFaultString() throws Exception {
		// After the failed Divide, FaultCode and FaultString hold the two parts shown in the error
		// text for the script to read.
		assertEquals("error: java.lang.Exception: 调用WebService方法[Divide]返回服务器端失败，描述：{FaultCode=Client, "
				+ "FaultString=Division by zero: 1 / 0}\nClient\nDivision by zero: 1 / 0\n",
				run("s.mssoapinit(" + wsdl + ")\nq = s.Divide(1, 0, r)\nPrint s.FaultCode\nPrint s.FaultString"));
	}

	@Test
	void wrongArgumentCountNamesTheCountNeeded() throws Exception {
		// Add(1) and Divide(1, 2) are both short, yet the messages differ. Each gives the count
		// needed: 2 for Add, and 3 for Divide, including its output argument.
		assertEquals("error: java.lang.Exception: 调用WebService方法[Add]参数个数不足，应该提供2个参数。\n"
				+ "error: java.lang.Exception: 调用WebService方法[Divide]参数个数错误，应该提供3个参数。\n",
				run("s.mssoapinit(" + wsdl + ")\nq = s.Add(1)\nq = s.Divide(1, 2)"));
	}

	@Test
	void unreadableWsdlIsReported() throws Exception {
		// none.wsdl is never created in the temporary directory, so the read fails and the call
		// reports it.
		String out = run("s.mssoapinit(\"" + dir.resolve("none.wsdl") + "\")\nq = s.Add(1, 2)");
		assertTrue(out.startsWith("error: org.apache.wsif.WSIFException: cannot read WSDL "), out);
	}

	@Test
	void endPointUrlOverridesTheWsdlAddress() throws Exception {
		String url = "http://localhost:" + server.getPort();
		// /other answers 404 and /calc returns 3, and reading EndPointURL gives back the last
		// value set.
		assertEquals("error: java.lang.Exception: 调用WebService方法[Add]返回服务器端失败，描述：{FaultCode=HTTP, "
				+ "FaultString=(404)Not Found}\n3\n" + url + "/calc\n", run("s.mssoapinit(" + wsdl + ")\n"
						+ "s.ConnectorProperty(\"EndPointURL\") = \"" + url + "/other\"\nq = s.Add(1, 2)\n"
						+ "s.ConnectorProperty(\"EndPointURL\") = \"" + url + "/calc\"\nPrint s.Add(1, 2)\n"
						+ "Print s.ConnectorProperty(\"EndPointURL\")"));
	}

	@Test
	void timeoutBoundsWsdlReadAndCall() throws Exception {
		// A socket that accepts connections but never answers.
		try (ServerSocket silent = new ServerSocket(0)) {
			String url = "http://127.0.0.1:" + silent.getLocalPort() + "/calc";
			// Both calls must fail with Read timed out. The second mssoapinit reads its WSDL from
			// the same silent socket and times out too, so the Timeout set earlier still applies
			// after re-initialising, and the whole run must take under 20 s.
			long start = System.nanoTime();
			assertEquals("error: org.apache.wsif.WSIFException: call to " + url
					+ " failed: java.net.SocketTimeoutException: Read timed out\n"
					+ "error: org.apache.wsif.WSIFException: cannot read WSDL " + url
					+ "?wsdl: java.net.SocketTimeoutException: Read timed out\n",
					run("s.mssoapinit(" + wsdl + ")\ns.ConnectorProperty(\"Timeout\") = 300\n"
							+ "s.ConnectorProperty(\"EndPointURL\") = \"" + url + "\"\nq = s.Add(1, 2)\n"
							+ "s.mssoapinit(\"" + url + "?wsdl\")\nq = s.Add(1, 2)"));
			assertTrue(System.nanoTime() - start < 20_000_000_000L);
		}
	}

	@Test
	void authUserAndPasswordAreSent() throws Exception {
		SoapServer guarded = new SoapServer(0, "ivr", "secret");
		try {
			String url = "http://127.0.0.1:" + guarded.getPort() + "/calc?wsdl";
			// Without credentials the WSDL request gets 401. Once AuthUser and AuthPassword are
			// set, Add prints 3, so the credentials go with the WSDL request and with the call.
			assertEquals("error: org.apache.wsif.WSIFException: cannot read WSDL " + url
					+ ": java.io.IOException: Server returned HTTP response code: 401 for URL: " + url + "\n3\n",
					run("s.mssoapinit(\"" + url + "\")\nq = s.Add(1, 2)\ns.ConnectorProperty(\"AuthUser\") = \"ivr\"\n"
							+ "s.ConnectorProperty(\"AuthPassword\") = \"secret\"\nPrint s.Add(1, 2)"));
		} finally {
			// Stopped in finally so the second server shuts down even when the assertion fails.
			guarded.stop();
		}
	}
}
