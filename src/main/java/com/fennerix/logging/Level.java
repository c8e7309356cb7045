package com.fennerix.logging;

/**
 * Supported logging levels.
 */
public enum Level {
	/**
	 * Every constant needs a matching case in Log4jLogger.log, which otherwise throws
	 * IllegalArgumentException.
	 */
	DEBUG, INFO, WARN, ERROR
}
