package com.valmezo.reusable.comobj.jmscom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;

class JmsComTest {
	@TempDir
	Path dir;
	SleeHost a, b;

	SleeHost host() {
		Properties p = new Properties();
		p.setProperty("log.path", dir.toString());
		p.setProperty("progid.JmsCom.JmsCom", JmsCom.class.getName());
		p.setProperty("jms.factory", "org.apache.activemq.jndi.ActiveMQInitialContextFactory");
		p.setProperty("jms.url", "vm://localhost?broker.persistent=false");
		return new SleeHost(p);
	}

	static String run(SleeHost host, String script) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		host.run(new BufferedReader(new StringReader("Set j = CreateObject(\"JmsCom.JmsCom\")\n" + script)),
				new PrintStream(out, true, "UTF-8"));
		return out.toString(StandardCharsets.UTF_8);
	}

	@AfterEach
	void close() {
		// A test that builds only host a leaves b null, and the loop skips it.
		for (SleeHost h : new SleeHost[] { a, b }) {
			if (h != null)
				h.getJmsConnManager().closeJmsMng();
		}
	}

	@Test
	void sendsAndReceivesOnAQueue() throws Exception {
		// The selector "kind = 'b'" takes the second message out of turn, and the plain receive
		// then gets the first. The last receive finds the queue empty and prints an empty line.
		a = host();
		// the selector picks the second message; the next receive gets the first; then the queue is empty
		assertEquals("True\nTrue\n您好 二\n您好 一\n\n", run(a,
				"Print j.sendP2PMsg(\"您好 一\", \"ivr.q\", \"kind\", \"a\")\n"
				+ "Print j.sendP2PMsg(\"您好 二\", \"ivr.q\", \"kind\", \"b\", 1, 10)\n"
				+ "Print j.receiveP2PMsg(\"ivr.q\", 5, \"kind = 'b'\")\nPrint j.receiveP2PMsg(\"ivr.q\", 5)\n"
				+ "Print j.receiveP2PMsg(\"ivr.q\", 1)\n"));
		// the internal receiver is for Java callers of the host
		JmsCom j = new JmsCom();
		// setComputingContext ties a component made in Java to host a without CreateObject, so
		// receiveInternalMsg reads the queue the script sent to.
		j.setComputingContext(a);
		assertEquals("True\n", run(a, "Print j.sendP2PMsg(\"内部\", \"ivr.internal\")\n"));
		assertEquals("内部", j.receiveInternalMsg("ivr.internal").getText());
		// released, it leaves the queue's next message to others
		j.release();
		// After release, the script's own receive gets "再来" from ivr.internal, so the released
		// component no longer takes that queue's messages.
		assertEquals("True\n再来\n", run(a, "Print j.sendP2PMsg(\"再来\", \"ivr.internal\")\nPrint j.receiveP2PMsg(\"ivr.internal\", 2)\n"));
	}

	@Test
	void publishesToASubscriber() throws Exception {
		a = host();
		b = host();
		// The subscriber runs on host b in another thread because subscribeMsg blocks while it
		// waits, and the main thread has to publish meanwhile.
		CompletableFuture<String> got = CompletableFuture.supplyAsync(() -> {
			try {
				return run(b, "Print j.subscribeMsg(\"ivr.t\", 10)\n");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// a non-durable subscriber only sees what is published after it subscribed: publish until it has one
		for (int i = 0; i < 40 && !got.isDone(); i++) {
			// Each publish on host a must print True. The loop ends once the subscriber returns,
			// or after 40 rounds of 250 ms, about ten seconds.
			assertEquals("True\n", run(a, "Print j.publishMsg(\"广播\", \"ivr.t\")\n"));
			Thread.sleep(250);
		}
		assertEquals("广播\n", got.get(15, TimeUnit.SECONDS));
	}

	@Test
	void aNamedSubscriptionKeepsWhatIsPublishedWhileAway() throws Exception {
		a = host();
		// "先到" is published before sub1 exists, so the first subscribe gets an empty line. It
		// still creates the named subscription, and the second subscribe under sub1 receives
		// "早上好", which was published while no receive was waiting.
		assertEquals("True\n\nTrue\n早上好\n", run(a, "Print j.publishMsg(\"先到\", \"news\")\n"
				+ "Print j.subscribeMsg(\"news\", 1, \"sub1\")\nPrint j.publishMsg(\"早上好\", \"news\")\n"
				+ "Print j.subscribeMsg(\"news\", 5, \"sub1\")\n"));
	}
}
