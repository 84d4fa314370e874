/*
 * Routes log messages and crash dumps through one LogCache-based logger and serializes them on
 * that logger's monitor. A message that comes with a throwable is first merged by formatEntry. It
 * then goes through logMessage when an application is given, or through writeEntry when only a
 * context is. writeCrashLog dumps the logger's collected text into a file, and stackTraceOf
 * renders a throwable as text.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class CrashLogger {
    public final InnerLogger logger = new InnerLogger();

    public static String stackTraceOf(Throwable t) {
        if (t == null) return "";

        // A name-resolution failure anywhere in the cause chain suppresses the whole trace and
        // returns an empty string, the same as for null.
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof UnknownHostException) {
                return "";
            }
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    public synchronized void clearLogs() {
        logger.flush();
    }

    public File writeCrashLog(Context context) {
        // Uses the same monitor as the log methods and the synchronized LogCache overrides, so a
        // dump never interleaves with an append.
        synchronized (logger) {
            File path = logger.getLogFile(context, logger.fileNameTxt);
            if (path == null) return null;

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(path), 2048);
                bos.write(logger.getLogText(context).getBytes());
                bos.write("==============================".getBytes());
                try { bos.flush(); } catch (Throwable t) { }
                PathUtil.closeQuietly(bos);
                return path;
            } catch (Throwable t) {
            }

            if (bos != null) {
                PathUtil.closeQuietly(bos);
            }
            // Reached on any open or write failure; the stream is closed if it was created.
            return null;
        }
    }

    public boolean logWithFac(BaseApplication app, String t, Throwable e, boolean flush) {
        synchronized (logger) {
            if (e != null) {
                String msg = logger.formatEntry(t, e, flush);
                logger.logMessage(app, msg);
                // The logMessage result is discarded; when a throwable is given, the method
                // reports true regardless.
                return true;
            }
            return logger.logMessage(app, t);
        }
    }

    public boolean logWithContext(Context context, String msg, Throwable e, boolean flush) {
        synchronized (logger) {
            if (e != null) {
                String line = logger.formatEntry(msg, e, flush);
                logger.writeEntry(context, line, 0);
                return true;
            }
            return logger.writeEntry(context, msg, 0);
        }
    }

    /**
     * onReset is what LogCache's debounced flush task runs; here it does nothing.
     */
    public final class InnerLogger extends LogCache {
        @Override
        public void onReset() {
            // nothing to do on reset
        }
    }
}
