package com.fennerix.logging;

import java.util.Objects;
import java.util.function.Function;

/**
 * Instance of the <tt>LogBuilder</tt> allows adding custom properties into 
 * log record messages. See {@link Logger} for details.
 */
public interface LogBuilder {
    /**
     * Add a custom property to include to a log record. 
     * @param name Property name
     * @param value Property value. If value is <tt>null</tt> property will be excluded.
     * @return this 
     */
    public LogBuilder p(String name, Object value);

    /**
     * Log a message with the configured properties. 
     */
    public void log();

    /**
     * Same as <tt>p(String, Object)</tt> but filter property based on the value.
     * @param name
     * @param value
     * @param filter Apply filter. Property included only if filter returns <tt>true</tt>.
     * If filter is <tt>null</tt> property is excluded.
     * @return this
     */
    public default <T> LogBuilder p(String name, T value, Function<T, Boolean> filter) {
        // Objects.equals avoids unboxing, so a filter that returns null excludes the property
        // instead of throwing. An accepted value still passes through p(String, Object), which
        // drops null values.
        if (filter != null && Objects.equals(true, filter.apply(value)))
            return p(name, value);
        else
            return this;
    }
}
