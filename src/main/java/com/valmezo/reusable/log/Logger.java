package com.valmezo.reusable.log;

/**
 * Interface of Log
 */
public interface	Logger {
	/**
	 * Log filters by declaration order: a logger writes its own level and every level declared
	 * above it. FR is the most severe, and DT the most verbose.
	 */
	public enum LogLevel 
	{
		FR,
		ER,
		WA,
		/**
		 * TR is declared above IT, so a logger set to TR drops IT and DT messages, and one set to
		 * IT still writes TR.
		 */
		TR,
		IT,
		DT
	}

	/**
	 * Init the logger object
	 * @param tag : log file tag 
	 * @param logPath : log file path
	 * 	 */
	void initializeLogger(String tag,String logPath);

	/**
	 * Get log level of current object
	 * @return : current log level.
	 */
	LogLevel getLoggerLogLevel();

	/**
	 * Set log level of current object
	 * @param level : LogLevel type level.
	 */
	void setLoggerLogLevel(LogLevel level);
	/**
	 * Set log level of current object
	 * Only for config, there is no other interface config it after initialized
	 */
	void setLoggerLogLevel(String logLevel);
	
	/**
	 * Config the log file max line count
	 * */	
	void	setLoggerMaxLine(int maxLine);

	/**
	 * This method is used to write a FR level trace.
	 * @param format - string format of log data.
	 */
	public void writeFatal(String format, Object... args);

	/**
	 * This method is used to write an ER level trace.
	 * @param format - string format of log data.
	 */
	public void writeError(String format, Object... args);

	/**
	 * This method is used to write a WA level trace.
	 * @param format - string format of log data.
	 */
	public void writeWarn(String format, Object... args);

	/**
	 * This method is used to write a TR level trace.
	 * @param format - string format of log data.
	 */
	public void writeTrace(String format, Object... args);

	/**
	 * This method is used to write an IT level trace.
	 * @param format - string format of log data.
	 */
	public void writeInfo(String format, Object... args);

	/**
	 * This method is used to write a DT level trace.
	 * @param format - string format of log data.
	 */
	public void writeDebug(String format, Object... args);

	/**
	 * This method is used to write the exception to log.
	 * @param ex - exception details.
	 */
	public void writeException(final Throwable ex);
	
}
