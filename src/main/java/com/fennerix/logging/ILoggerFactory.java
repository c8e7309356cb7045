package com.fennerix.logging;

/**
 * Interface restricting to a single method call: <tt>getLogger(String)</tt>
 */
public interface ILoggerFactory {
	/**
	 * Get <tt>Logger</tt> instance based on provided name.
	 * @param name
	 * @return <tt>Logger</tt> instance
	 */
	public Logger getLogger(String name);
}
