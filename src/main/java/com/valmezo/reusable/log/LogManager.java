package com.valmezo.reusable.log;

/**
 * Keeps the log directory, tag and level of one Log, and hands its lines to the owner's FileLog.
 */
class LogManager {
	String logPath;
	String tag = "";
	Log log;
	/**
	 * Default level until configured: everything but DT.
	 */
	Logger.LogLevel logLevel = Logger.LogLevel.IT;

	LogManager(String logPath)
	{
		this.logPath = logPath;
	}

	void initialize(String tag, Log log)
	{
		this.tag = tag == null ? "" : tag;
		this.log = log;
	}

	void open(String fileTag)
	{
		log.fileLog.open(logPath, tag + fileTag);
	}

	Logger.LogLevel getLogLevel()
	{
		return logLevel;
	}

	void setLogLevel(Logger.LogLevel level)
	{
		this.logLevel = level;
	}

	void writeLog(String content)
	{
		log.fileLog.write(content);
	}
}
