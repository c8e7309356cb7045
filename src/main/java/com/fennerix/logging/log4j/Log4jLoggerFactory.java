/*
 * Hands out one Log4jLogger per name, wrapping the Log4j logger of that name and caching it in a
 * concurrent map.
 */
package com.fennerix.logging.log4j;

import com.fennerix.logging.ILoggerFactory;
import com.fennerix.logging.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Creates Log4j-backed loggers and caches them by name.
 */
public class Log4jLoggerFactory implements ILoggerFactory {

	private ConcurrentMap<String, Logger> loggerMap = new ConcurrentHashMap<>();

	public Logger getLogger(final String name) {
		Logger loggerWrapper = loggerMap.get(name);
		if (loggerWrapper != null) {
			return loggerWrapper;
		} else {
			Log4jLogger newLoggerInstance = new Log4jLogger(
					org.apache.log4j.Logger.getLogger(name));
			// If two threads miss the cache at once, putIfAbsent keeps the first stored wrapper
			// and both return it; the other new wrapper is discarded.
			Logger oldInstance = loggerMap.putIfAbsent(name, newLoggerInstance);
			return oldInstance == null ? newLoggerInstance : oldInstance;
		}
	}
}
