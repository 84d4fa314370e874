/*
 * Records messages and error tags once each in the shared set LogBuffer.loggedTags; a repeat is
 * ignored. warmUp only reads logBuffer.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashSet;

final public class ErrorLogger {

    public final static LogBuffer logBuffer = new LogBuffer() ;

    public static void warmUp() {
        logBuffer.getClass() ;
    }

    public static void logOnce(@NonNull final String message) {
        logBuffer.getClass() ;
        HashSet logged = LogBuffer.loggedTags ;
        if(logged.contains(message))
            return;

        logged.add(message);
    }

    /**
     * The Throwable is not used; only the tag is recorded.
     */
    public static void logErrorOnce(@NonNull String tag, Throwable t) {
        logBuffer.getClass() ;
        HashSet logged = LogBuffer.loggedTags ;
        if(logged.contains(tag))
            return;

        logged.add(tag);
    }
}
