package com.fennerix.logging;

import com.fennerix.logging.log4j.Log4jLoggerFactory;

/**
 * Factory for obtaining <tt>Logger</tt> instances. 
 */
public class LoggerFactory {
	/**
	 * Created lazily on first use, then shared by every lookup, so all loggers come from one
	 * cache.
	 */
	private static ILoggerFactory loggerFactory = null;

	/**
	 * Creates new <tt>Logger</tt> instance on first call for a specified class.
	 * Saves the instance in the map, subsequent calls with same class name 
	 * return saved instance. 
	 * 
	 * @param clazz
	 * @return logger
	 */
	public static Logger getLogger(Class<?> clazz) {
		return getLogger(clazz.getName());
	}

	/**
	 * Creates new <tt>Logger</tt> instance on first call for a specified name.
	 * Saves the instance in the map, subsequent calls with same name 
	 * return saved instance. 
	 * 
	 * @param name
	 * @return logger
	 */
	public static Logger getLogger(String name) {
		return getILoggerFactory().getLogger(name);
	}

	/**
	 * Get underlying factory.
	 */
	public static ILoggerFactory getILoggerFactory() {
		// The lock ensures that concurrent first calls create only one Log4jLoggerFactory.
		synchronized (LoggerFactory.class) {
			if (loggerFactory == null) {
				loggerFactory = new Log4jLoggerFactory();
			}
		}
		return loggerFactory;
	}
}
