/*
 * Tests SessionDataManager, PhoneSerialNumGenerator and XMSMessage. run maps each of the two
 * components to a progid under "SuperSms" and gives it its own data directory inside one static
 * temporary directory, so data stays across the fresh SleeHost each run builds. Both classes keep
 * a static sdm store, which close shuts once after all tests. Each test uses its own phone
 * numbers, so counts stored by one test don't reach another.
 */
package com.valmezo.reusable.comobj.supersms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;

class SuperSmsTest {
	@TempDir
	static Path dir;

	static String run(String script) throws Exception {
		Properties p = new Properties();
		p.setProperty("log.path", dir.toString());
		for (Class<?> c : new Class<?>[] { SessionDataManager.class, PhoneSerialNumGenerator.class }) {
			p.setProperty("progid.SuperSms." + c.getSimpleName(), c.getName());
			// createDirectories also succeeds when the directory already exists, so later runs
			// reuse it.
			p.setProperty(c.getName() + ".DataDir", Files.createDirectories(dir.resolve(c.getSimpleName())).toString());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new SleeHost(p).run(new BufferedReader(new StringReader(script)), new PrintStream(out, true, "UTF-8"));
		return out.toString(StandardCharsets.UTF_8);
	}

	@AfterAll
	static void close() throws Exception {
		SessionDataManager.sdm.close();
		PhoneSerialNumGenerator.sdm.close();
	}

	@Test
	void savesLoadsAndRemovesSessionData() throws Exception {
		// a fresh component sees nothing until it loads the record; after removal a load adds nothing
		assertEquals("0\n\n张三 8001\n北京&x=1\n0\n\n", run("Set s = CreateObject(\"SuperSms.SessionDataManager\")\n"
				+ "id = s.generateNewSessionId()\nPrint id\ns.setSessionDataField(\"caller\", \"张三 8001\")\n"
				+ "s.SessionDataField(\"city\") = \"北京&x=1\"\ns.saveSessionData()\n"
				+ "Set t = CreateObject(\"SuperSms.SessionDataManager\")\nPrint t.SessionDataField(\"caller\")\n"
				+ "t.loadSessionData(id)\nPrint t.getSessionDataField(\"caller\")\nPrint t.SessionDataField(\"city\")\n"
				+ "Print t.SessionDataField(\"__instId\")\nt.removeSessionData(id)\n"
				+ "Set u = CreateObject(\"SuperSms.SessionDataManager\")\nu.loadSessionData(id)\n"
				+ "Print u.SessionDataField(\"caller\")\n"));
	}

	@Test
	void numbersPhonesAndRollsOver() throws Exception {
		// Numbers count from 1 for each phone: 1 and 2 for the first phone, 1 for the second. A
		// new component maps a phone and number back to the inst id given, and a number never
		// handed out prints empty.
		assertEquals("1\n2\n1\ninst-b\ninst-c\n\n", run("Set p = CreateObject(\"SuperSms.PhoneSerialNumGenerator\")\n"
				+ "Print p.generateNewPhoneSerialNum(\"13800000001\", \"inst-a\")\n"
				+ "Print p.generateNewPhoneSerialNum(\"13800000001\", \"inst-b\")\n"
				+ "Print p.generateNewPhoneSerialNum(\"13900000002\", \"inst-c\")\n"
				+ "Set q = CreateObject(\"SuperSms.PhoneSerialNumGenerator\")\nPrint q.getInstId(\"13800000001\", 2)\n"
				+ "Print q.InstId(\"13900000002\", 1)\nPrint q.InstId(\"13900000002\", 2)\n"));
		// after 10000 the numbers start again at 1 and the oldest item is dropped
		PhoneSessionData full = new PhoneSessionData();
		// Puts 10000 items numbered 1 to 10000 straight into the store, so the next number for
		// this phone has to roll over.
		for (int n = 1; n <= 10000; n++) {
			SessionItem item = new SessionItem();
			item.num = n;
			item.instId = "old" + n;
			full.items.add(item);
		}
		PhoneSerialNumGenerator.sdm.putSessionData("13700000003", full);
		PhoneSerialNumGenerator g = new PhoneSerialNumGenerator();
		// The next number is 1. Number 1 now gives new1 while 2 still gives old2, and the list
		// stays at 10000, so the new item took the oldest one's place instead of growing the list.
		assertEquals(1, g.generateNewPhoneSerialNum("13700000003", "new1"));
		assertEquals("new1", g.getInstId("13700000003", 1));
		assertEquals("old2", g.getInstId("13700000003", 2));
		assertEquals(10000, ((PhoneSessionData) PhoneSerialNumGenerator.sdm.getSessionData("13700000003")).items.size());
	}

	@Test
	void concurrentRequestsGetDistinctNumbers() throws Exception {
		// Creating the component once through a host sets up the static store before the threads
		// construct PhoneSerialNumGenerator directly.
		run("Set p = CreateObject(\"SuperSms.PhoneSerialNumGenerator\")");
		Set<Integer> nums = ConcurrentHashMap.newKeySet();
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			threads[t] = new Thread(() -> {
				try {
					for (int n = 0; n < 25; n++) {
						nums.add(new PhoneSerialNumGenerator().generateNewPhoneSerialNum("13600000004", "i"));
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			threads[t].start();
		}
		for (Thread t : threads) {
			t.join();
		}
		// 4 threads × 25 calls = 100. 100 distinct numbers and 100 stored items mean no two
		// concurrent calls got the same number and no item was lost.
		assertEquals(100, nums.size());
		assertEquals(100, ((PhoneSessionData) PhoneSerialNumGenerator.sdm.getSessionData("13600000004")).items.size());
	}

	@Test
	void parsesAndEncodesMessages() throws Exception {
		XMSMessage m = new XMSMessage();
		// values are GBK URL-decoded; pieces without exactly one "=" or with an empty value are skipped
		m.parseMessage("a=%D6%D0%CE%C4+1&b&c=&d=x=y&=z");
		// Only "a" and the empty-named "z" are kept: "b" has no "=", "c=" has an empty value and
		// "d=x=y" has two. The decoded "+" becomes a space.
		assertEquals("{=z, a=中文 1}", m.toString());
		XMSMessage k = new XMSMessage();
		// "&" and "=" inside the value are percent-encoded, so the encoded text parses back as one
		// field.
		k.setMessageData("k", "北京&=");
		assertEquals("k=%B1%B1%BE%A9%26%3D", k.encodeMessage());
		// m takes in k's field, and encoding m and parsing it into back gives an equal map, so the
		// encoding round-trips.
		m.parseMessage(k.encodeMessage());
		XMSMessage back = new XMSMessage();
		back.parseMessage(m.encodeMessage());
		assertEquals(m.toString(), back.toString());
		// A field never stored, such as the skipped "d", reads as "".
		assertEquals("", back.getMessageData("d"));
	}
}
