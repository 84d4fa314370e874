/*
 * The static builder and sink are shared by all instances; only tag is per instance.
 */
package unnamed;

public final class LogHolder {
    public static StringBuilder logBuilder;
    public static ValueHolder3 logSink;
    public String tag;
}
