/*
 * Tests DCOMInvoker without a DCOM server by putting into its private dispatch field a proxy that
 * records the arguments it is sent and answers with a prepared reply. A type table registered
 * under the invoker's progId decides how each script Variant is converted before sending, and the
 * reply is turned back into the result and the out-parameters. The fields sent and reply pass data
 * between the fake dispatch and the assertions, and the static objs2Functions table is filled
 * again for each invoker.
 */
package com.valmezo.reusable.comobj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmezo.reusable.util.Variant;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import org.jinterop.dcom.common.JIException;
import org.jinterop.dcom.core.IJIUnsigned;
import org.jinterop.dcom.core.JIFlags;
import org.jinterop.dcom.core.JIArray;
import org.jinterop.dcom.core.JICurrency;
import org.jinterop.dcom.core.JIString;
import org.jinterop.dcom.core.JIUnsignedFactory;
import org.jinterop.dcom.core.JIVariant;
import org.jinterop.dcom.impls.automation.IJIDispatch;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;

class DCOMInvokerTest {
	@TempDir
	Path dir;

	/**
	 * Maps the script name Scripting.Dictionary to DCOMInvoker; the domain, user and password keys
	 * are prefixed with that same name.
	 */
	SleeHost host() {
		Properties p = new Properties();
		p.setProperty("log.path", dir.toString());
		p.setProperty("progid.Scripting.Dictionary", DCOMInvoker.class.getName());
		p.setProperty("Scripting.Dictionary.Domain", "WORKGROUP");
		p.setProperty("Scripting.Dictionary.User", "ivr");
		p.setProperty("Scripting.Dictionary.Password", "ivr");
		return new SleeHost(p);
	}

	@Test
	void createObjectWithoutADcomHostReportsTheError() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		host().run(new BufferedReader(new StringReader("Set x = CreateObject(\"Scripting.Dictionary\", \"127.0.0.1\")\n"
				+ "Print \"after\"\n")), new PrintStream(out, true, "UTF-8"));
		String text = out.toString(StandardCharsets.UTF_8);
		// The connect failure is printed as an error and the script goes on to print "after".
		assertTrue(text.startsWith("error: java.lang.Exception: org.jinterop.dcom.common.JIException") && text.endsWith("\nafter\n"), text);
	}

	/**
	 * Set by the fake dispatch on each call: the argument array it received.
	 */
	Object[] sent;
	/**
	 * Set by each test before a call: the variants the fake dispatch returns.
	 */
	JIVariant[] reply;

	DCOMInvoker invoker(SleeHost host) throws Exception {
		DCOMInvoker d = new DCOMInvoker();
		d.setComputingContext(host);
		d.progId = "test.calc";
		// The dispatch is private, so it is replaced through reflection after setComputingContext.
		Field f = DCOMInvoker.class.getDeclaredField("dispatch");
		f.setAccessible(true);
		// a dispatch that records what it is sent, answers reply, and knows no member "missing"
		f.set(d, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IJIDispatch.class }, (p, m, a) -> {
			if ("missing".equals(a[0]))
				throw new JIException(-2147352570);
			sent = (Object[]) a[1];
			return reply;
		}));
		HashMap<String, ParamType[]> functions = new HashMap<String, ParamType[]>();
		// Each row pairs a type code with a direction; the keys are in lower case, like the
		// invoker's lookup.
		functions.put("calc", params(new int[][] { { 3, 1 }, { 16395, 1 }, { 8, 1 }, { 16387, 2 }, { 5, 3 } }));
		functions.put("sum", params(new int[][] { { 4, 1 }, { 5, 1 }, { 6, 1 }, { 20, 1 } }));
		DCOMInvoker.objs2Functions.put("test.calc", functions);
		return d;
	}

	/**
	 * Builds the parameter descriptions from {type, direction} pairs; the direction is narrowed to
	 * short.
	 */
	static ParamType[] params(int[][] types) {
		ParamType[] params = new ParamType[types.length];
		for (int i = 0; i < types.length; i++) {
			params[i] = new ParamType();
			params[i].vt = types[i][0];
			params[i].direction = (short) types[i][1];
		}
		return params;
	}

	@Test
	void convertsParametersByVartype() throws Exception {
		SleeHost host = host();
		DCOMInvoker d = invoker(host);
		Variant out = new Variant(host);
		// reply[0], 7, is the call result; the rest are the values written back to the arguments.
		reply = new JIVariant[] { new JIVariant(7), new JIVariant(new JIString("回"), true), new JIVariant(9, true) };
		// Five arguments for calc's five typed parameters: 3.9 goes as the integer 3, "True" as a
		// boolean, and 12 as text, while the last two parameters, whose directions are 2 and 3, go
		// as empty by-reference variants.
		Variant[] args = { new Variant(3.9, host), new Variant("True", host), new Variant(12, host), out, new Variant(host) };
		// the method table is keyed in lower case; any case finds it
		assertEquals("7", d.invoke("Calc", args).toString());
		assertEquals(3, ((JIVariant) sent[0]).getObjectAsInt());
		assertEquals(true, ((JIVariant) sent[1]).getObjectAsBoolean());
		assertEquals("12", ((JIVariant) sent[2]).getObjectAsString2());
		assertEquals(JIVariant.EMPTY_BYREF().getType(), ((JIVariant) sent[3]).getType());
		assertEquals(JIVariant.EMPTY_BYREF().getType(), ((JIVariant) sent[4]).getType());
		// returned parameters are written back from the end of the reply
		assertEquals("9", args[0].toString());
		assertEquals("回", args[1].toString());
		// property access has no type table: every argument goes as a string
		d.getProperty("Item", new Variant[] { new Variant(3.9, host) });
		assertEquals("3.9", ((JIVariant) sent[0]).getObjectAsString2());
		assertThrows(NoSuchFieldException.class, () -> d.invoke("missing", new Variant[0]));
		// float, double, currency and 64-bit parameters keep their value
		d.invoke("sum", new Variant[] { new Variant(2.5, host), new Variant(2.25, host), new Variant(1.5, host),
				new Variant(5000000000.0, host) });
		assertEquals(2.5f, ((JIVariant) sent[0]).getObjectAsFloat());
		assertEquals(2.25, ((JIVariant) sent[1]).getObjectAsDouble());
		assertEquals(1.5, ((JIVariant) sent[2]).getObjectAsDouble());
		assertEquals(5000000000L, ((JIVariant) sent[3]).getObjectAsLong());
	}

	@Test
	void givesResultTextPerVariantType() throws Exception {
		SleeHost host = host();
		DCOMInvoker d = invoker(host);
		Date when = new Date(1700000000000L);
		IJIUnsigned u = JIUnsignedFactory.getUnsigned(Long.valueOf(4000000000L), JIFlags.FLAG_REPRESENTATION_UNSIGNED_INT);
		IJIUnsigned ub = JIUnsignedFactory.getUnsigned(Short.valueOf((short) 200), JIFlags.FLAG_REPRESENTATION_UNSIGNED_BYTE);
		IJIUnsigned us = JIUnsignedFactory.getUnsigned(Integer.valueOf(60000), JIFlags.FLAG_REPRESENTATION_UNSIGNED_SHORT);
		// Each pair is a reply variant and the text the result must show: true gives "-1", false
		// "0", currency 3 and 2500 gives "3.25", and a date is formatted with
		// Variant.dateTimeFormat. One level of variant nesting gives the inner value, while two
		// levels, arrays and EMPTY give empty text.
		Object[][] cases = { { new JIVariant(-5), "-5" }, { new JIVariant(true), "-1" }, { new JIVariant(false), "0" },
				{ new JIVariant(1.5f), "1.5" }, { new JIVariant(2.25), "2.25" }, { new JIVariant((short) 7), "7" },
				{ new JIVariant(new JIString("文本")), "文本" }, { new JIVariant(u), "4000000000" },
				{ new JIVariant(when), Variant.dateTimeFormat.format(when) }, { new JIVariant(8, true), "8" },
				{ new JIVariant(new JIVariant(6)), "6" }, { new JIVariant(new JIVariant(new JIVariant(6))), "" },
				{ new JIVariant(new JIArray(new Integer[] { 1 }, true)), "" }, { JIVariant.EMPTY(), "" },
				{ new JIVariant((char) 251), "-5" }, { new JIVariant(ub), "200" }, { new JIVariant(us), "60000" },
				{ new JIVariant(new JICurrency(3, 2500)), "3.25" } };
		for (Object[] c : cases) {
			reply = new JIVariant[] { (JIVariant) c[0] };
			// The expected text doubles as the failure message, so a failing case names itself.
			assertEquals(c[1], d.getProperty("value", new Variant[0]).toString(), c[1].toString());
		}
	}
}
