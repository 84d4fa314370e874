/*
 * Posts text messages to MessageBus.instance as LogHelper events. log reuses the instance the
 * static pool yields, or creates one when it yields none, sets its message and posts it.
 * logProgress formats "count/total" in one shared StringBuilder, reset on every call; e.g. 3 and
 * 10 give "3/10".
 */
package unnamed;

public final class LogHelper {
    public static ObjectWrapper pool;
    public static StringBuilder sharedBuilder;
    public String message;

    public static void logProgress(int count, int total) {
        StringBuilder builder = LogHelper.sharedBuilder;
        if (builder == null) {
            builder = new StringBuilder(32);
            LogHelper.sharedBuilder = builder;
        } else {
            builder.setLength(0);
        }
        builder.append(count).append("/").append(total);
        LogHelper.log(builder.toString());
    }

    public static void log(String message) {
        ObjectWrapper instance = LogHelper.pool;
        if (instance == null) {
            instance = new ObjectWrapper();
            LogHelper.pool = instance;
        }
        LogHelper obtained = (LogHelper) instance.getValue();
        if (obtained == null) {
            obtained = new LogHelper();
        }
        obtained.message = message;
        MessageBus.instance.post(obtained);
    }
}
