package com.fennerix.logging.log4j;

import com.fennerix.logging.Level;

import java.util.Map;

import org.apache.log4j.MDC;

/**
 * Wrapper class around Log4j Logger to have homogeneous naming of levels.
 */
public class Log4jLogger extends AbstractLogger {
	// MDC key under which custom log properties are stored
	public static final String MDC_KEY = "isl-logging";
	private final org.apache.log4j.Logger logger;

	Log4jLogger(org.apache.log4j.Logger logger) {
		this.logger = logger;
	}

	protected void log(String fqcn, Level level, String message, Throwable t, Map<String, Object> ext) {
		org.apache.log4j.Level log4jLevel = null;
		switch (level) {
		case DEBUG:
			log4jLevel = org.apache.log4j.Level.DEBUG;
			break;
		case INFO:
			log4jLevel = org.apache.log4j.Level.INFO;
			break;
		case WARN:
			log4jLevel = org.apache.log4j.Level.WARN;
			break;
		case ERROR:
			log4jLevel = org.apache.log4j.Level.ERROR;
			break;
		default:
			throw new IllegalArgumentException("Unhandled logging level: " + level);
		}
		// Properties stay in the MDC only for this call, so layouts can read them. The finally
		// block keeps them from leaking into later records on this thread.
		if (ext != null) {
		    MDC.put(MDC_KEY, ext);
		    try {
                // A null message becomes "null". For example, "saved" with {id=5} becomes
                // "saved {id=5}".
                logger.log(fqcn, log4jLevel, message + " " + ext, t);
		    }
		    finally {
                MDC.remove(MDC_KEY);
		    }
		} else {
		     logger.log(fqcn, log4jLevel, message, t);
		}
	}

}
