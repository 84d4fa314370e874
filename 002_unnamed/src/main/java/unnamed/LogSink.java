/*
 * Logging contract taking a tag and a message, with a shared default LogConfig.
 */
package unnamed;

public interface LogSink {
    LogConfig DEFAULT = new LogConfig((byte) 24);

    void log(String tag, String message);
}
