/*
 * Writes through Log into a temporary directory and reads every file back, joined in name order.
 * The tests check level filtering, line endings, exception output, and rolling to a new file after
 * a line limit.
 */
package com.valmezo.reusable.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LogTest {
	@TempDir
	Path dir;

	String content() throws Exception {
		File[] files = dir.toFile().listFiles();
		Arrays.sort(files);
		StringBuilder b = new StringBuilder();
		for (File f : files) {
			b.append(Files.readString(f.toPath()));
		}
		return b.toString();
	}

	@Test
	void levelFilterAndLineSeparator() throws Exception {
		Log log = new Log();
		log.initializeLogger("svc", dir.toString());
		log.lineSeparator = "\n";
		// At TR, error and trace lines are written while info and debug are dropped; an unknown
		// level name leaves TR in place.
		log.setLoggerLogLevel("TR");
		log.writeError("e%d", 1);
		log.writeTrace("t");
		log.writeInfo("i");
		log.writeDebug("d");
		log.setLoggerLogLevel("nonsense");
		assertEquals(Logger.LogLevel.TR, log.getLoggerLogLevel());
		log.writeException(new IllegalStateException("x"));
		String text = content();
		assertTrue(text.matches("\\d\\d-\\d\\d [0-9:.]+ - \\[ER\\] e1\n[^\n]+\\[TR\\] t\njava.lang.IllegalStateException: x\n(?s).*"),
				text);
		assertTrue(!text.contains("[IT]") && !text.contains("[DT]") && !text.contains("\r"));
		assertTrue(dir.toFile().list()[0].startsWith("svc_"));
	}

	@Test
	void newFileAfterMaxLines() throws Exception {
		Log log = new Log();
		log.initializeLogger("roll", dir.toString());
		// With two lines per file, five lines fill two files and start a third.
		log.setLoggerMaxLine(2);
		for (int i = 0; i < 5; i++) {
			log.writeInfo("line %d", i);
		}
		assertEquals(3, dir.toFile().list().length);
		assertTrue(content().contains("line 4"));
	}
}
