import com.fennerix.logging.Logger;
import com.fennerix.logging.LoggerFactory;

/**
 * Logs a plain message, one with a throwable and one record with properties. The layout in
 * log4j.properties beside this file shows that the caller's line is reported.
 */
public class Example {
	private static final Logger LOG = LoggerFactory.getLogger(Example.class);

	public static void main(String[] args) {
		LOG.info("Example started");
		LOG.warn("Could not read settings", new IllegalStateException("no file"));
		int attempts = 3;
		LOG.infop("Order saved").p("orderId", 42).p("attempts", attempts, n -> n > 1).log();
	}
}
