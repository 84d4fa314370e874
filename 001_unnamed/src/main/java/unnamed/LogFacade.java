/*
 * Synchronized static entry points that forward logging work to RunLogHelper and its loggers, so
 * calls through this class run one at a time. getReport returns an empty string when the context
 * or RunLogHelper.logger is null.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

import java.io.File;

public final class LogFacade
{
    public synchronized static boolean isAllowed(Context context, String message)
    {
        return RunLogHelper.logDebug(context, message);
    }

    public synchronized static void ensureServiceLoaded()
    {
        boolean loaded = AutoAccessSrvc.sTurbo;
    }

    public synchronized static File getLogFile(Context context)
    {
        // Returns null without a context or when logging is disabled. Otherwise the file logger
        // writes the crash log, unless it is null or the debug flag is set, in which case
        // RunLogHelper.logger writes it.
        return (context != null && RunLogHelper.isEnabled()) ? (RunLogHelper.fileLogger != null && !RunLogHelper.isDebugFlagSet() ? RunLogHelper.fileLogger.writeCrashLog(context) : RunLogHelper.logger.writeCrashLog(context)) : null;
    }

    public synchronized static void logError(Context context, String tag, Throwable throwable)
    {
        // Passes false as the final flag for every error logged here.
        RunLogHelper.logError(context, tag, throwable, false);
    }

    public synchronized static String getReport(Context context)
    {
        String report = "";
        if (context != null)
        {
            CrashLogger logger = RunLogHelper.logger;
            if (logger != null)
            {
                report = logger.logger.getLogText(context);
            }
        }
        return report;
    }

    public static final class ConsoleLogger extends CrashLogger {
    }

    public static final class FileLogger extends CrashLogger {
    }
}
