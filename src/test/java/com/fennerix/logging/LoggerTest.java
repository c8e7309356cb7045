/*
 * Checks what reaches Log4j when code logs through LoggerFactory, using an in-memory appender
 * attached to the Log4j logger of the same name. The appender is attached with level DEBUG before
 * each test and removed after it, and only() takes the one pending event. Property builders from
 * the *p methods must add their properties after the message, and may put them in the MDC only
 * while the event is written.
 */
package com.fennerix.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennerix.logging.log4j.Log4jLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Logs through LoggerFactory as a caller does and checks what reaches an appender attached to
 * Log4j.
 */
public class LoggerTest {
	private final List<LoggingEvent> events = new ArrayList<>();
	/**
	 * Holds the MDC value for each event, read at append time because the MDC is expected to be
	 * empty again once log() returns.
	 */
	private final List<Object> mdcWhileWritten = new ArrayList<>();
	private final AppenderSkeleton appender = new AppenderSkeleton() {
		@Override
		protected void append(LoggingEvent event) {
			// Log4j works out the location lazily from the current stack, so it is taken here.
			event.getLocationInformation();
			mdcWhileWritten.add(event.getMDC(Log4jLogger.MDC_KEY));
			events.add(event);
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};
	private final Logger logger = LoggerFactory.getLogger(LoggerTest.class);

	@Before
	public void attach() {
		org.apache.log4j.Logger.getLogger(LoggerTest.class).addAppender(appender);
		// DEBUG lets the debug calls reach the appender whatever level Log4j was configured with.
		org.apache.log4j.Logger.getLogger(LoggerTest.class).setLevel(org.apache.log4j.Level.DEBUG);
	}

	@After
	public void detach() {
		org.apache.log4j.Logger.getLogger(LoggerTest.class).removeAppender(appender);
	}

	private LoggingEvent only() {
		// Fails unless exactly one event is pending, and removes it so a later call sees only
		// newer events; mdcWhileWritten is never cleared, which is why the second check below
		// reads index 1.
		assertEquals(1, events.size());
		return events.remove(0);
	}

	@Test
	public void loggerByClassAndByNameIsOneCachedInstanceNamedAfterTheClass() {
		assertSame(logger, LoggerFactory.getLogger(LoggerTest.class.getName()));
		logger.info("x");
		assertEquals(LoggerTest.class.getName(), only().getLoggerName());
	}

	@Test
	public void eachLevelReachesLog4jWithMessageThrowableAndCallerLocation() {
		Throwable t = new RuntimeException("boom");
		logger.debug("DEBUG");
		logger.debug("DEBUG", t);
		logger.debugp("DEBUG").log();
		logger.debugp("DEBUG", t).log();
		logger.info("INFO");
		logger.info("INFO", t);
		logger.infop("INFO").log();
		logger.infop("INFO", t).log();
		logger.warn("WARN");
		logger.warn("WARN", t);
		logger.warnp("WARN").log();
		logger.warnp("WARN", t).log();
		logger.error("ERROR");
		logger.error("ERROR", t);
		logger.errorp("ERROR").log();
		logger.errorp("ERROR", t).log();
		assertEquals(16, events.size());
		// Events come in fours per level, and only odd positions carry the throwable: i = 5 is
		// INFO with t.
		for (int i = 0; i < 16; i++) {
			LoggingEvent e = events.get(i);
			assertEquals(e.getMessage(), e.getLevel().toString());
			assertEquals(new String[] { "DEBUG", "INFO", "WARN", "ERROR" }[i / 4], e.getMessage());
			assertSame(i % 2 == 0 ? null : t, e.getThrowableInformation() == null ? null : e.getThrowableInformation().getThrowable());
			assertEquals(LoggerTest.class.getName(), e.getLocationInformation().getClassName());
			assertEquals("eachLevelReachesLog4jWithMessageThrowableAndCallerLocation", e.getLocationInformation().getMethodName());
		}
	}

	@Test
	public void propertiesFollowTheMessageInInsertionOrderAndSitInTheMdcOnlyDuringTheCall() {
		// The null key and the null value are dropped, and repeating "b" keeps its first position
		// but takes the last value, which gives "{b=3, a=x}".
		LogBuilder builder = logger.infop("saved").p("b", 1).p(null, 2).p("n", null).p("a", "x").p("b", 3);
		assertTrue(events.isEmpty());
		// The line of builder.log(), so the reported location must be where log() is called, not
		// where the builder was made.
		int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
		builder.log();
		LoggingEvent e = only();
		assertEquals("saved {b=3, a=x}", e.getMessage());
		assertEquals(String.valueOf(line), e.getLocationInformation().getLineNumber());
		assertEquals("{b=3, a=x}", String.valueOf(mdcWhileWritten.get(0)));
		assertTrue(MDC.getContext() == null || MDC.getContext().isEmpty());

		logger.warnp("bare").p("n", null).log();
		assertEquals("bare", only().getMessage());
		assertNull(mdcWhileWritten.get(1));
		try {
			// A key containing a dot is rejected when p() is called, before any log().
			logger.infop("m").p("a.b", 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void filteredPropertyIsKeptOnlyWhenTheFilterReturnsTrue() {
		// A filter that returns false or null drops the property, and so does a null filter.
		logger.infop("f").p("yes", 1, v -> true).p("no", 2, v -> false).p("nul", 3, v -> null).p("none", 4, null).log();
		assertEquals("f {yes=1}", only().getMessage());
		assertEquals(Collections.singletonMap("yes", 1), mdcWhileWritten.get(0));
	}
}
