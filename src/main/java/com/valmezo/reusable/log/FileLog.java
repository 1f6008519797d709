/*
 * Writes a Log's text into files stamped with the time they were opened, starting a new file once
 * maxLine writes have been made. open, write and close share the stream and counters under the
 * instance lock. open picks a name not yet on disk by adding an increasing suffix.
 */
package com.valmezo.reusable.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log File: writes the lines of one Log into files named tag_yyyyMMddHHmmss[_n].log under the log
 * path, starting a new file after maxLine lines (0: no limit).
 */
class FileLog {
	Log log;
	File dir;
	String name;
	OutputStream out;
	int maxLine = 0;
	int lineCount = 0;
	int fileIndex = 0;
	SimpleDateFormat sdFormatFile = new SimpleDateFormat("yyyyMMddHHmmss");

	FileLog(Log log)
	{
		this.log = log;
	}

	void setMaxLine(int maxLine)
	{
		this.maxLine = maxLine;
	}

	synchronized void open(String logPath, String fileTag)
	{
		close();
		dir = new File(logPath);
		dir.mkdirs();
		name = fileTag + "_" + sdFormatFile.format(new Date());
		File file = new File(dir, name + ".log");
		// fileIndex is never reset, so suffixes keep growing across reopens.
		while (file.exists()) {
			file = new File(dir, name + "_" + (++fileIndex) + ".log");
		}
		try {
			out = new FileOutputStream(file, true);
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
		lineCount = 0;
	}

	synchronized void write(String content)
	{
		if (maxLine > 0 && lineCount >= maxLine) {
			// Rebuilds the tag by cutting name at its last underscore, which drops the timestamp;
			// lineCount counts write calls, not lines.
			open(dir.getPath(), name.substring(0, name.lastIndexOf('_')));
		}
		if (out == null) {
			return;
		}
		try {
			out.write(content.replace("\r\n", log.lineSeparator).getBytes());
			out.flush();
			lineCount++;
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
	}

	synchronized void close()
	{
		try {
			if (out != null) {
				out.close();
			}
		} catch (IOException e) {
		}
		out = null;
	}
}
