/*
 * Logging interface that takes a tag and a message, with a shared ConfigFlag constant built from
 * byte 24.
 */
package unnamed;

public interface Logger8 {
	ConfigFlag DEFAULT_SINK = new ConfigFlag((byte) 24);

	void log(String tag, String message);
}
