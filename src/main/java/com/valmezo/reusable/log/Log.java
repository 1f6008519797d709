package com.valmezo.reusable.log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log file
 */
public class Log implements Logger {
	String lineSeparator = "\r\n";
	protected String logPath="d:";
	
	LogManager	logManager;

	/*
	 * Log File, implementation the log writing base on file
	 * */
	FileLog fileLog;
	
	/**
	 * Line prefix: month-day, time with milliseconds, then " - " before the level tag.
	 */
	SimpleDateFormat sdFormatLog = new SimpleDateFormat("MM-dd HH:mm:ss.SSS - ");

    String getLevelString(LogLevel nLevel) {
        switch (nLevel) {
            case FR:
                return "[FR]";
            case ER:
                return "[ER]";
            case WA:
                return "[WA]";
            case TR:
                return "[TR]";
            case IT:
                return "[IT]";
            case DT:
                return "[DT]";
            default:
                return "[UNO:%u]" + nLevel;
        }
    }
    
    @Override
	public LogLevel getLoggerLogLevel() {
		return logManager.getLogLevel();
	}

    String getTimeString() {
        return sdFormatLog.format(new Date());
    }
    
	/**
	 * Init the logger object
	 * @param tag : log file tag
	 * @param logPath : log file path
	 * */
	@Override
	public void initializeLogger(String tag, String logPath)
	{
		// Only the first call takes effect; later calls keep the first tag and path.
		if (null != this.logManager){
			return ;
		}
		
		try {
			lineSeparator = System.getProperty("line.separator");
		} catch (Exception e) {
		}
		
		this.logPath = logPath;
		this.logManager = new LogManager(logPath);
		
		// The manager is created and initialized before the file log is built and the first file
		// is opened with an empty file tag.
		this.logManager.initialize(tag, this);
		this.fileLog = new FileLog(this); 
		open("");
	}
	
	void open(String fileTag)
	{
		logManager.open(fileTag);
	}
	
	@Override
	public void	setLoggerLogLevel(LogLevel level)
	{
		this.logManager.setLogLevel(level);
	}

	/**
	* Set log level of current object
	* Only for config, there is no other interface config it after initialized
	*/
	public void	setLoggerLogLevel(String logLevel) {
		// Match is exact and case-sensitive. An unknown string leaves the level unchanged.
		if (logLevel.compareTo("FR") == 0)
			setLoggerLogLevel(LogLevel.FR);
		else if (logLevel.compareTo("DT") == 0)
			setLoggerLogLevel(LogLevel.DT);
		else if (logLevel.compareTo("ER") == 0)
			setLoggerLogLevel(LogLevel.ER);
		else if (logLevel.compareTo("IT") == 0)
			setLoggerLogLevel(LogLevel.IT);
		else if (logLevel.compareTo("WA") == 0)
			setLoggerLogLevel(LogLevel.WA);

		if (logLevel.compareTo("TR") == 0)
			setLoggerLogLevel(LogLevel.TR);
	}

	/**
	 * Config the log file max line count
	 * */
	@Override
	public void setLoggerMaxLine(int maxLine)
	{
		fileLog.setMaxLine(maxLine);
	}
	
	/**
	 * Writes content as given, with no level check and no prefix. Nothing is written before
	 * initializeLogger.
	 */
	protected void	trace(LogLevel logLevel, String content){
		if (logManager != null) logManager.writeLog(content);
	}

	/**
	 * Drops messages whose level is declared after the current one. For example, at IT, FR through
	 * IT are written and DT is dropped. A bad format or argument prints to stderr and writes
	 * nothing.
	 */
	synchronized void trace(LogLevel logLevel, String strFormat, Object... strArgs) {
		if (this.logManager.getLogLevel().compareTo(logLevel) <0)
			return ;
		StringBuilder buffer = new StringBuilder();
        try {
            String now = getTimeString();
            String content = String.format(strFormat, strArgs);
            buffer.append(now);
            buffer.append(getLevelString(logLevel));
            buffer.append(" ");
            buffer.append(content);
            buffer.append("\r\n");
            content = buffer.toString();
			trace(logLevel, content);
        } catch (Throwable e) {
			e.printStackTrace(System.err);
		}
	}
	/**
	 * This method is used to write a FR level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeFatal(String strFormat, Object... strArgs)
	{
		trace(LogLevel.FR, strFormat, strArgs);
	}

	/**
	 * This method is used to write an ER level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeError(String strFormat, Object... strArgs)
	{
		trace(LogLevel.ER, strFormat, strArgs);
	}
	
	/**
	 * This method is used to write a WA level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeWarn(String strFormat, Object... strArgs)
	{
		trace(LogLevel.WA, strFormat, strArgs);
	}

	
	/**
	 * This method is used to write a TR level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeTrace(String strFormat, Object... strArgs)
	{
		trace(LogLevel.TR, strFormat, strArgs);
	}
	
	/**
	 * This method is used to write an IT level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeInfo(String strFormat, Object... strArgs)
	{
		trace(LogLevel.IT, strFormat, strArgs);
	}
	
	/**
	 * This method is used to write a DT level trace.
	 * @param strFormat - string format of log data.
	 */
	@Override
	public void writeDebug(String strFormat, Object... strArgs)
	{
		trace(LogLevel.DT, strFormat, strArgs);
	}

	/**
	 * This method is used to write the exception to log.
	 * @param ex - exception details.
	 */
	@Override
	public synchronized void writeException(final Throwable ex) {
		// Uses the unfiltered overload, so exception lines are written at any level, with no time
		// or level prefix.
		trace(LogLevel.ER, ex.toString() + "\r\n");
		// Get stack trace details.
		StackTraceElement[] stackTraceElement = ex.getStackTrace();
		// Write details to log.
		for (int i = 0; i < stackTraceElement.length; i++)
			trace(LogLevel.ER, stackTraceElement[i].toString() + "\r\n");
	}
}
