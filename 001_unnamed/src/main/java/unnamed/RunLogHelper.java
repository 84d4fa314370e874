/*
 * Routes run-log messages to one of two static loggers after a shared gate. isEnabled() requires
 * the console logger to be set, an application instance to exist and ProcessUtils to allow the
 * current process. It then passes when isDebugFlagSet() is true or a file logger is set. Each log
 * method uses the file logger only when one is set and isDebugFlagSet() is false, and the console
 * logger otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public final class RunLogHelper {
    /**
     * A single shared Throwable is passed as the error argument for plain info messages; its
     * toString returns a fixed label.
     */
    public static final class RunLogNoOutputException extends Exception {
        public static final RunLogNoOutputException INSTANCE = new RunLogNoOutputException();

        @Override
        public final String toString() {
            return "RunLogWOut";
        }
    }

    public static LogFacade.FileLogger fileLogger;
    public static LogFacade.ConsoleLogger logger;

    public static synchronized boolean isDebugFlagSet() {
        // Returns the application's isMainProcess flag, so in that process output always goes to
        // the console logger.
        return BaseApplication.AppHolder.getInstance().isMainProcess;
    }

    public static synchronized boolean isEnabled() {
        if (logger == null) {
            return false;
        }
        final BaseApplication application = BaseApplication.AppHolder.getInstance();
        if (application == null) {
            return false;
        }
        if (!ProcessUtils.isAllowedProcess(application)) {
            return false;
        }
        if (isDebugFlagSet()) {
            return true;
        }
        // Outside that process, logging is enabled only when a file logger has been set.
        return fileLogger != null;
    }

    public static void init(ContextWrapper ctx) {
        if (!isEnabled()) {
            return;
        }
        if (fileLogger != null && !isDebugFlagSet()) {
            fileLogger.logger.init(ctx);
        } else {
            // logger is non-null here because isEnabled() returned true.
            logger.logger.init(ctx);
        }
    }

    public static boolean logInfo(Context context, String info) {
        if (context == null || !isEnabled()) {
            return false;
        }
        if (fileLogger != null && !isDebugFlagSet()) {
            return fileLogger.logWithContext(context, info, RunLogNoOutputException.INSTANCE, false);
        } else {
            return logger.logWithContext(context, info, RunLogNoOutputException.INSTANCE, false);
        }
    }

    public static boolean logDebug(Context context, String debug) {
        if (context == null || !isEnabled()) {
            return false;
        }
        if (fileLogger != null && !isDebugFlagSet()) {
            // Debug entries are written with a time of 0; logTime passes the caller's value
            // instead.
            return fileLogger.logger.writeEntry(context, debug, 0L);
        } else {
            return logger.logger.writeEntry(context, debug, 0L);
        }
    }

    public static boolean logTime(Context context, String debug, long timeMs) {
        if (context == null || !isEnabled()) {
            return false;
        }

        if (fileLogger != null && !isDebugFlagSet()) {
            return fileLogger.logger.writeEntry(context, debug, timeMs);
        } else {
            return logger.logger.writeEntry(context, debug, timeMs);
        }
    }

    public static boolean logError(Context context, String funcName, Throwable error,
                                             boolean addQuotes) {
        if (context == null || !isEnabled()) {
            return false;
        }

        if (fileLogger != null && !isDebugFlagSet()) {
            // addQuotes and the real error are passed through unchanged, unlike logInfo, which
            // fixes them.
            return fileLogger.logWithContext(context, funcName, error, addQuotes);
        } else {
            return logger.logWithContext(context, funcName, error, addQuotes);
        }
    }
}
