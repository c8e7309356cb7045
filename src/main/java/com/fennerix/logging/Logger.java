package com.fennerix.logging;

/**
 * Logging facade with four entry points per level: message, message with throwable, and two
 * p-variants. The p-variants only return a LogBuilder; nothing is written until log() is called on
 * it, and a builder that is never logged produces no record. Properties added through the builder
 * belong to that single record only. The plain methods carry no properties, so implementations
 * receive no property map for them.
 */
public interface Logger {

	/**
	 * Log a debug-level message with no exception.
	 * 
	 * @param message
	 */
	public void debug(String message);

	/**
	 * Log a debug-level message and exception.
	 * 
	 * @param message
	 * @param throwable
	 */
	public void debug(String message, Throwable throwable);
	
	/**
	 * Log a debug-level message with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder debugp(String message);
	
	/**
	 * Log a debug-level message and exception with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder debugp(String message, Throwable throwable);

	/**
	 * Log a info-level message and no exception.
	 * 
	 * @param message
	 */
	public void info(String message);

	/**
	 * Log a info-level message and exception.
	 * 
	 * @param message
	 * @param throwable
	 */
	public void info(String message, Throwable throwable);

	/**
	 * Log a info-level message with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder infop(String message);
	
	/**
	 * Log a info-level message and exception with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder infop(String message, Throwable throwable);

	/**
	 * Log a warn-level message and no exception.
	 * 
	 * @param message
	 */
	public void warn(String message);

	/**
	 * Log a warn-level message and exception.
	 * 
	 * @param message
	 * @param throwable
	 */
	public void warn(String message, Throwable throwable);

	/**
	 * Log a warn-level message with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder warnp(String message);
	
	/**
	 * Log a warn-level message and exception with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder warnp(String message, Throwable throwable);

	/**
	 * Log a error-level message and no exception.
	 * 
	 * @param message
	 */
	public void error(String message);

	/**
	 * Log a error-level message and exception.
	 * 
	 * @param message
	 * @param throwable
	 */
	public void error(String message, Throwable throwable);
	
	/**
	 * Log a error-level message with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder errorp(String message);
	
	/**
	 * Log a error-level message and exception with custom properties.
	 * 
	 * @param message
	 * @return {@link LogBuilder}
	 */
	public LogBuilder errorp(String message, Throwable throwable);

}
