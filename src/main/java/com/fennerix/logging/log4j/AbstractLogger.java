/*
 * Routes every level method of Logger into one abstract log call, so a subclass only has to write
 * the record. The plain methods make that call at once with no properties. The methods ending in p
 * instead return a builder that holds the level, message and throwable and gathers named
 * properties through p. That builder makes the same call only when log() is invoked on it. Nothing
 * is written by a p method until then.
 */
package com.fennerix.logging.log4j;

import com.fennerix.logging.Level;
import com.fennerix.logging.LogBuilder;
import com.fennerix.logging.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Abstract class walks through all different possible logging scenarios.
 * Actual logging performed through abstract 
 * {@link #log(String, Level, String, Throwable, Map)}
 * to be implemented by subclasses.
 */
public abstract class AbstractLogger implements Logger {
	/**
	 * Passed as the first argument of each direct log call. It is this class's name, since the
	 * level methods that make those calls are declared here.
	 */
	private static final String FQCN = AbstractLogger.class.getName();

	@Override
	public void debug(String message) {
		log(FQCN, Level.DEBUG, message, null, null);
	}
	
	@Override
	public void debug(String message, Throwable throwable) {
		log(FQCN, Level.DEBUG, message, throwable, null);
	}
	
	@Override
	public LogBuilder debugp(String message) {
		// Nothing is logged yet; the caller must end the chain with log() or the record is
		// dropped.
		return new LogBuilderInstance(Level.DEBUG, message, null);
	}

	@Override
	public LogBuilder debugp(String message, Throwable throwable) {
		return new LogBuilderInstance(Level.DEBUG, message, throwable);
	}

	@Override
	public void info(String message) {
		log(FQCN, Level.INFO, message, null, null);
	}

	@Override
	public void info(String message, Throwable throwable) {
		log(FQCN, Level.INFO, message, throwable, null);
	}
	
	@Override
	public LogBuilder infop(String message) {
		return new LogBuilderInstance(Level.INFO, message, null);
	}

	@Override
	public LogBuilder infop(String message, Throwable throwable) {
		return new LogBuilderInstance(Level.INFO, message, throwable);
	}

    @Override
	public void warn(String message) {
		log(FQCN, Level.WARN, message, null, null);
	}

	@Override
	public void warn(String message, Throwable throwable) {
		log(FQCN, Level.WARN, message, throwable, null);
	}
	
	@Override
	public LogBuilder warnp(String message) {
		return new LogBuilderInstance(Level.WARN, message, null);
	}

	@Override
	public LogBuilder warnp(String message, Throwable throwable) {
		return new LogBuilderInstance(Level.WARN, message, throwable);
	}

	@Override
	public void error(String message) {
		log(FQCN, Level.ERROR, message, null, null);
	}

	@Override
	public void error(String message, Throwable throwable) {
		log(FQCN, Level.ERROR, message, throwable, null);
	}

	@Override
	public LogBuilder errorp(String message) {
		return new LogBuilderInstance(Level.ERROR, message, null);
	}

	@Override
	public LogBuilder errorp(String message, Throwable throwable) {
		return new LogBuilderInstance(Level.ERROR, message, throwable);
	}

	/**
	 * ext is null when no properties were added. fqcn names the wrapper class that made the call.
	 */
	protected abstract void log(String fqcn, Level level, String message, Throwable t, Map<String, Object> ext);

	/**
	 * Collects custom properties for a single log record.
	 */
	class LogBuilderInstance implements LogBuilder {
	    // fully qualified name of the logging wrapper, used to locate the caller
	    final String FQCN = LogBuilderInstance.class.getName();
	    final Level level;
	    final String msg;
	    final Throwable t;
	    /**
	     * Stays null until the first accepted property, so a builder with no properties passes
	     * null to log.
	     */
	    Map<String, Object> props = null;
	    
	    public LogBuilderInstance(Level level, String msg, Throwable t) {
	        this.level = level;
	        this.msg = msg;
	        this.t = t;
	    }
	    
        @Override
        public LogBuilder p(String name, Object value) {
            // A null name or value is skipped silently and this is still returned, so chaining
            // continues.
            if (name != null && value != null) {
                // A dotted name throws before anything is stored.
                if (name.indexOf('.') >= 0)
                    throw new IllegalArgumentException("Log property name can not contain dot: " + name);
                // Created lazily. LinkedHashMap keeps insertion order, so p("id", 5).p("user",
                // "bob") gives {id=5, user=bob}. A repeated name replaces the value but keeps its
                // first position.
                if (props == null)
                    props = new LinkedHashMap<String, Object>();
                props.put(name, value);
            }
            return this;
        }
        
        /**
         * Log a prepared message at the configured level.
         */
        public void log() {
            // forwards same log record to subclass implementation
            AbstractLogger.this.log(FQCN, level, msg, t, props);
        } 
	}
}
