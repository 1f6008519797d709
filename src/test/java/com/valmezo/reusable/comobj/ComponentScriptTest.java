package com.valmezo.reusable.comobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;

/** The components that need no server, each run by a script through the SLEE stand-in. */
class ComponentScriptTest {
	@TempDir
	Path dir;

	/**
	 * Maps each script name to its class through a "progid." key and points WriteFileCom's output
	 * path at the temporary directory. The output is captured and decoded as UTF-8 so that Chinese
	 * text compares unchanged.
	 */
	String run(String script) throws Exception {
		Properties settings = new Properties();
		settings.setProperty("log.path", dir.resolve("log").toString());
		settings.setProperty("progid.Dummy", DummyComponent.class.getName());
		settings.setProperty("progid.Ini", "com.valmezo.reusable.comobj.inicom.IniCom");
		settings.setProperty("progid.WriteFile", "com.valmezo.reusable.comobj.writefilecom.WriteFileCom");
		settings.setProperty("com.valmezo.reusable.comobj.writefilecom.WriteFileCom.WriteFilePath", dir.toString());
		settings.setProperty("progid.Md5", "com.valmezo.reusable.comobj.md5com.Md5Com");
		settings.setProperty("progid.Dom", "com.valmezo.reusable.comobj.xmldom.DomDocument");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(settings).run(new BufferedReader(new StringReader(script)),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void dummyComponent() throws Exception {
		// property1 prints null until timeout is set, after which it reads 30, the value hello
		// also reports.
		assertEquals("null\nHello, Tom, your property1 is 30.\n30\n",
				run("Set d = CreateObject(\"Dummy\")\nPrint d.property1\nd.timeout = 30\n"
						+ "Print d.hello(\"Tom\")\nPrint d.property1"));
	}

	@Test
	void wrongCountAndUnknownMemberAreReported() throws Exception {
		// hello() without its argument and the unknown member bye each print an error line
		// followed by an empty line, and the script still reaches "after".
		assertEquals("error: com.valmezo.reusable.util.InvalidParameterCountException: null\n\n"
				+ "error: java.lang.NoSuchMethodException: null\n\nafter\n",
				run("Set d = CreateObject(\"Dummy\")\nPrint d.hello()\nPrint d.bye(1)\nPrint \"after\""));
	}

	@Test
	void iniCom() throws Exception {
		Path ini = dir.resolve("a.ini");
		Files.writeString(ini, "top=1\n[db]\nhost = h1\nport=5432\n[other]\nx=y\n");
		String f = "\"" + ini + "\"";
		// Two arguments read a key outside any section, and three read a key inside a section with
		// the spaces around "=" trimmed, so "host = h1" gives h1. Writes replace an existing key,
		// add a key to a section and create the section "new", and each write returns True.
		assertEquals("1\nh1\nTrue\nTrue\nTrue\n6543\nsa\nv\n", run("Set i = CreateObject(\"Ini\")\n"
				+ "Print i.readIniFile(" + f + ", \"top\")\nPrint i.readIniFile(" + f + ", \"db\", \"host\")\n"
				+ "Print i.writeIniFile(" + f + ", \"db\", \"port\", \"6543\")\n"
				+ "Print i.writeIniFile(" + f + ", \"db\", \"user\", \"sa\")\n"
				+ "Print i.writeIniFile(" + f + ", \"new\", \"k\", \"v\")\n"
				+ "Print i.readIniFile(" + f + ", \"db\", \"port\")\nPrint i.readIniFile(" + f + ", \"db\", \"user\")\n"
				+ "Print i.readIniFile(" + f + ", \"new\", \"k\")"));
		// Writing to other sections leaves [other] in place.
		assertTrue(Files.readString(ini).contains("x=y"));
	}

	@Test
	void iniComReadsOnlyTheFileNamed() throws Exception {
		Files.writeString(dir.resolve("a.properties"), "name=A\n");
		Files.writeString(dir.resolve("b.properties"), "other=B\n");
		// b.properties has no "name" key, so null proves that the read does not fall back on other
		// files in the directory.
		assertEquals("A\nnull\n", run("Set i = CreateObject(\"Ini\")\nPrint i.readIniFile(\"" + dir.resolve("a.properties")
				+ "\", \"name\")\nPrint i.readIniFile(\"" + dir.resolve("b.properties") + "\", \"name\")"));
	}

	@Test
	void writeFileCom() throws Exception {
		// The one-argument call splits "a^b" at "^" into the day's log file. In the five-argument
		// call, the arguments are the text, the file relative to the output path, the bar
		// character, the input separator and the output separator, so "x|y" is written as "x;y".
		assertEquals("True\nTrue\n", run("Set f = CreateObject(\"WriteFile\")\nPrint f.writeBuffer(\"a^b\")\n"
				+ "Print f.writeBuffer(\"x|y\", \"sub\\out.txt\", \"-\", \"|\", \";\")"));
		// The default file is named after the current date, for example 20240101.log.
		String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		String bar = "====================";
		// The block is a bar of 20 "=" signs, each part on its own CRLF line, and a closing bar
		// followed by the platform line separator.
		assertEquals(bar + "\r\na\r\nb\r\n" + bar + System.lineSeparator(), Files.readString(dir.resolve(day + ".log")));
		assertTrue(Files.readString(dir.resolve("sub/out.txt")).startsWith("--------------------\r\nx;y\r\n"));
	}

	@Test
	void md5Com() throws Exception {
		Path src = dir.resolve("src.txt");
		Files.writeString(src, "abc");
		Files.writeString(dir.resolve("good.md5"), "900150983cd24fb0d6963f7d28e17f72");
		Files.writeString(dir.resolve("bad.md5"), "900150983cd24fb0d6963f7d28e17f73");
		// md5Lower and md5Upper give the same digest in the two cases; verify returns True only
		// when the digest stored in the second file matches the first file's content, and bad.md5
		// differs in its last digit.
		assertEquals("900150983cd24fb0d6963f7d28e17f72\n900150983CD24FB0D6963F7D28E17F72\nTrue\nFalse\n",
				run("Set m = CreateObject(\"Md5\")\nPrint m.md5Lower(\"abc\")\nPrint m.md5Upper(\"abc\")\n"
						+ "Print m.verify(\"" + src + "\", \"" + dir.resolve("good.md5") + "\")\n"
						+ "Print m.verify(\"" + src + "\", \"" + dir.resolve("bad.md5") + "\")"));
	}

	@Test
	void xmlDom() throws Exception {
		assertEquals("True\nr\n1\nt1\n2\nt2\nb\n1\nFalse\n1\n", run("Set x = CreateObject(\"Dom\")\n"
				+ "Print x.loadXML(\"<r a=\"\"1\"\"><b>t1</b><b>t2</b></r>\")\nSet e = x.DocumentElement\n"
				+ "Print e.NodeName\nPrint e.getAttribute(\"a\")\nSet n = e.selectSingleNode(\"b\")\nPrint n.text\n"
				+ "Set l = x.getElementsByTagName(\"b\")\nPrint l.length\nSet b2 = l.item(1)\nPrint b2.text\n"
				+ "Set f = e.firstChild\nPrint f.NodeName\nSet at = e.attributes\nSet a1 = at.getNamedItem(\"a\")\n"
				+ "Print a1.Value\nPrint x.loadXML(\"<r><b></r>\")\nSet pe = x.ParseError\nPrint pe.line"));
	}

	@Test
	void xmlDomKeepsChineseText() throws Exception {
		// Text comes back unchanged from a plain load, from a load with a UTF-8 declaration and
		// from an XPath "//c" lookup.
		assertEquals("True\n语音菜单\nTrue\n主菜单\n繁體\n", run("Set x = CreateObject(\"Dom\")\n"
				+ "Print x.loadXML(\"<r><c>语音菜单</c></r>\")\nSet e = x.DocumentElement\nPrint e.text\n"
				+ "Print x.loadXML(\"<?xml version=\"\"1.0\"\" encoding=\"\"UTF-8\"\"?><r>主菜单</r>\")\n"
				+ "Set e = x.DocumentElement\nPrint e.text\nok = x.loadXML(\"<r><c>繁體</c></r>\")\n"
				+ "Set e = x.DocumentElement\nSet c = e.selectSingleNode(\"//c\")\nPrint c.text"));
	}

	@Test
	void xmlDomParseErrorAndDocumentFollowTheLastLoad() throws Exception {
		// Before any load errorCode is 0; a failed load sets it to -1, and a successful one resets
		// it to 0 with an empty reason. After the failed load of "<s>", no "r" element is found,
		// so the previous document is not kept.
		assertEquals("0\nFalse\n-1\nTrue\n0\n\n0\n", run("Set x = CreateObject(\"Dom\")\nSet pe = x.ParseError\n"
				+ "Print pe.errorCode\nPrint x.loadXML(\"<r><b></r>\")\nSet pe = x.ParseError\nPrint pe.errorCode\n"
				+ "Print x.loadXML(\"<r/>\")\nSet pe = x.ParseError\nPrint pe.errorCode\nPrint pe.reason\n"
				+ "ok = x.loadXML(\"<s>\")\nSet l = x.getElementsByTagName(\"r\")\nPrint l.length"));
	}

	@Test
	void xmlDomFileLinesAndChildElements() throws Exception {
		Path xml = dir.resolve("a.xml");
		Files.writeString(xml, "<r a=\"1\"\nb=\"2\"><c k=\"v\">one\ntwo</c><d><e>3</e></d></r>\n");
		// A file path given to loadXML loads that file; a line break inside the start tag and one
		// inside text content are both kept.
		assertEquals("True\n2\nv\none\ntwo\n3\n", run("Set x = CreateObject(\"Dom\")\nPrint x.loadXML(\"" + xml
				+ "\")\nSet r = x.DocumentElement\nPrint r.getAttribute(\"b\")\nSet c = r.firstChild\n"
				+ "Print c.getAttribute(\"k\")\nPrint c.text\nSet d = r.lastChild\nSet e = d.selectSingleNode(\"e\")\n"
				+ "Print e.text"));
	}

	@Test
	void winMgMtsIpAddress() throws Exception {
		// c(0) takes the first result of the query; a query on an unknown class prints an error
		// instead.
		String out = run("Set w = GetObject(\"winmgmts:{impersonationLevel=impersonate}\")\n"
				+ "Set c = w.ExecQuery(\"select IPAddress from Win32_NetworkAdapterConfiguration where IPEnabled=TRUE\")\n"
				+ "Set e = c(0)\nPrint e.IPAddress()\nPrint w.ExecQuery(\"select * from x\")");
		String[] lines = out.split("\n");
		// The addresses are printed joined by ", ", with at least one present.
		assertTrue(lines[0].matches("[^ ]+(, [^ ]+)*"), out);
		assertTrue(lines[1].startsWith("error: java.lang.Exception: "));
	}
}
