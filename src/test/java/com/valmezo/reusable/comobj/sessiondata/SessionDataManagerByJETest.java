/*
 * Tests SessionDataManagerByJE in a temporary directory. init takes the directory, the name "t"
 * and an optional expiry callback; after that the tests call put, get, size and getAllData, and a
 * finally block always closes the store, even when an assertion fails. The third test waits for
 * the collector thread to sleep after its first pass and then runs a collection by hand.
 */
package com.valmezo.reusable.comobj.sessiondata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SessionDataManagerByJETest {
	@TempDir
	Path dir;

	@Test
	void storesAndRemoves() throws Exception {
		SessionDataManagerByJE sdm = new SessionDataManagerByJE();
		sdm.init(dir.toString(), "t", null);
		try {
			// A new store hands out "0" as its first session id.
			assertEquals("0", sdm.generateNewSessionId());
			sdm.putSessionData("b", new ArrayList<String>(List.of("x", "y")));
			assertEquals(List.of("x", "y"), sdm.getSessionData("b"));
			assertNull(sdm.getSessionData("c"));
			assertEquals(1, sdm.size());
			assertEquals(List.of(List.of("x", "y")), sdm.getAllData());
			// an empty value removes the entry
			sdm.putSessionData("b", "");
			assertEquals(0, sdm.size());
		} finally {
			sdm.close();
		}
	}

	@Test
	void worksWithoutTransactions() throws Exception {
		SessionDataManagerByJE sdm = new SessionDataManagerByJE();
		// With transactions turned off before init, the same calls store and return values.
		sdm.supportTransaction = false;
		sdm.init(dir.toString(), "t", null);
		try {
			assertEquals("0", sdm.generateNewSessionId());
			sdm.putSessionData("b", "v");
			assertEquals("v", sdm.getSessionData("b"));
		} finally {
			sdm.close();
		}
	}

	@Test
	void collectsWhatTheCallbackCallsExpired() throws Exception {
		List<Object> asked = new ArrayList<Object>();
		// A one-element array lets the lambda read a cut-off set after init. The callback calls a
		// value expired when it was created before cut[0].
		long[] cut = new long[1];
		SessionDataManagerByJE sdm = new SessionDataManagerByJE();
		sdm.init(dir.toString(), "t", (value, createMillis) -> {
			asked.add(value);
			return createMillis < cut[0];
		});
		try {
			// the collector thread makes its first pass at once, then sleeps a minute
			for (int i = 0; i < 250 && sdm.gc.getState() != Thread.State.TIMED_WAITING; i++)
				Thread.sleep(20);
			sdm.putSessionData("old", "o");
			Thread.sleep(20);
			// The cut-off falls 20 ms after "old" is put and 20 ms before "new", so only "old"
			// counts as created earlier.
			cut[0] = System.currentTimeMillis();
			Thread.sleep(20);
			sdm.putSessionData("new", "n");
			sdm.garbageCollection();
			// The callback was asked about both values, "n" before "o", and only the entry the
			// callback called expired is gone.
			assertEquals(List.of("n", "o"), asked);
			assertEquals(List.of("n"), sdm.getAllData());
		} finally {
			sdm.close();
		}
	}
}
