/*
 * Base for a run log that stamps lines with times and hands them to the FileRunLogger subclass for
 * writing; appendLine and logEntry cast this to that subclass. appendLine builds one line from the
 * device time, the text and, if given, a server time printed in more detail the less it shares
 * with now. logEntry appends a line and then, if an async writer is set, asks it to flush. The
 * date formats are rebuilt lazily whenever the default time zone changes. readLogText gathers
 * whatever readLogInto emits into a string.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class FileLogger {
    public String logFileName = "_run.log";
    public String logTextFileName = "_run.log.txt";
    public short maxLogLines = 200;
    /**
     * Shared by appendLine and formatThrowable, both of which clear it first; callers get a
     * toString copy, so later reuse does not change returned strings.
     */
    public final StringBuilder buffer = new StringBuilder(256);
    public TimeZone timeZone;
    public boolean useUtcLocale = true;
    public SimpleDateFormat fullTimestampFormat;
    public SimpleDateFormat yearTimestampFormat;
    public SimpleDateFormat dayTimestampFormat;
    public SimpleDateFormat sameDayTimestampFormat;
    /**
     * Created lazily for the first line that carries a server time; updateFormatters replaces them
     * only if they already exist.
     */
    public Calendar nowCalendar;
    public Calendar entryCalendar;

    /**
     * Returns a file in the app's private "log" directory (mode 0 is MODE_PRIVATE), or null if the
     * directory is missing or not writable.
     */
    public static File getLogFile(Context context, String logFileName) {
        final File folder = context.getDir("log", 0);
        if (folder == null) {
            return null;
        }
        if (folder.canWrite() == false) {
            folder.getAbsolutePath();
            return null;
        }
        return new File(folder, logFileName);
    }

    public final synchronized boolean appendLine(Context context,
                                                 String text,
                                                 long serverTime) {
        // Rebuilds the formats on the first call, when timeZone is null, and after any change of
        // the default zone, so stamps follow the device's current zone.
        if (timeZone == null || TimeZone.getDefault().equals(timeZone) == false) {
            updateFormatters();
        }
        final long deviceNow = System.currentTimeMillis();
        final String nowPrefix = fullTimestampFormat.format(deviceNow);
        String serverPrefix = null;
        // A server time of 0 means none was given, so no suffix is added.
        if (serverTime != 0L) {
            if (nowCalendar == null) {
                nowCalendar = Calendar.getInstance();
            }
            if (entryCalendar == null) {
                entryCalendar = Calendar.getInstance();
            }
            // Fields are compared in the default zone, so two instants an hour apart across local
            // midnight count as different days and use the day format.
            nowCalendar.setTimeInMillis(deviceNow);
            entryCalendar.setTimeInMillis(serverTime);
            // The less the two times share, the more of the second one is printed.
            if (nowCalendar.get(Calendar.YEAR) != entryCalendar.get(Calendar.YEAR)) {
                serverPrefix = yearTimestampFormat.format(serverTime);
            } else if (nowCalendar.get(Calendar.DAY_OF_YEAR) != entryCalendar.get(Calendar.DAY_OF_YEAR)) {
                serverPrefix = dayTimestampFormat.format(serverTime);
            } else {
                serverPrefix = sameDayTimestampFormat.format(serverTime);
            }
        }
        buffer.setLength(0);
        // Line shape: now prefix, a space, the text, then "-" and the server prefix when there is
        // one.
        buffer.append(nowPrefix).append(" ").append(text);
        if (serverPrefix != null) {
            buffer.append("-").append(serverPrefix);
        }
        final String entry = buffer.toString();
        final FileRunLogger logger = (FileRunLogger) this;
        synchronized (logger) {
            synchronized (logger) {
                // A null context gives false after the line is built, so nothing is written; the
                // check uses a context that is not otherwise read here.
                if (context == null) {
                    return false;
                }
            }
            logger.writeEntry(entry);
        }
        return true;
    }

    /**
     * Passes no server time. The writer is read again under asyncLock because it can become null
     * after the first check, and a flush failure is handed to the writer's logError, so the result
     * still reports the write.
     */
    public final boolean logEntry(BaseApplication app, String entry) {
        final FileRunLogger logger = (FileRunLogger) this;
        synchronized (logger) {
            boolean written;
            synchronized (logger) {
                written = logger.appendLine(app, entry, 0L);
            }
            if (written && logger.asyncWriter != null) {
                synchronized (logger.asyncLock) {
                    final AsyncLogWriter writer = logger.asyncWriter;
                    if (writer != null) {
                        try {
                            writer.flusher.requestFlush();
                        } catch (Throwable e) {
                            writer.logError("Async()", e);
                        }
                    }
                }
            }
            return written;
        }
    }

    /**
     * The local builder shadows the shared buffer, so reading does not disturb line building; a
     * false from readLogInto yields "" rather than partial text.
     */
    public final synchronized String readLogText(Context context) {
        final StringBuilder buffer = new StringBuilder();
        final boolean result = readLogInto(context, new ClickListener(buffer, (byte) 1));
        if (result == false) {
            return "";
        }
        return buffer.toString();
    }

    /**
     * Records the zone it built for, which appendLine compares against on the next call.
     */
    public final void updateFormatters() {
        synchronized (this) {
            timeZone = TimeZone.getDefault();
            if (useUtcLocale) {
                fullTimestampFormat = new SimpleDateFormat("", Locale.US);
            } else {
                fullTimestampFormat = new SimpleDateFormat("", Locale.US);
            }
            yearTimestampFormat = new SimpleDateFormat("", Locale.US);
            dayTimestampFormat = new SimpleDateFormat("", Locale.US);
            sameDayTimestampFormat = new SimpleDateFormat("", Locale.US);
            if (nowCalendar != null) {
                nowCalendar = Calendar.getInstance();
            }
            if (entryCalendar != null) {
                entryCalendar = Calendar.getInstance();
            }
        }
    }

    public abstract boolean readLogInto(Context context, ClickListener out);

    /**
     * A RunLogException adds only a warning marker. Otherwise, the throwable is appended, an
     * InvocationTargetException is swapped for its target, and the optional stack trace and a
     * single level of cause come from that target. Example: an InvocationTargetException wrapping
     * an IOException caused by X gives the wrapper, "target e=" with the IOException, its stack if
     * asked, then "cause e=" with X.
     */
    public final String formatThrowable(String text, Throwable throwable, boolean includeStackTrace) {
        buffer.setLength(0);
        buffer.append(text);
        if (throwable instanceof RunLogException) {
            buffer.append(" *WARN*");
        } else {
            buffer.append("").append(throwable);
            if (throwable instanceof InvocationTargetException) {
                final Throwable targetThrowable = ((InvocationTargetException) throwable).getTargetException();
                if (targetThrowable != null) {
                    buffer.append("\n---\n");
                    buffer.append("target e=").append(targetThrowable);
                    throwable = targetThrowable;
                }
            }
            if (includeStackTrace) {
                buffer.append("\n---\n");
                buffer.append(BaseState.stackTraceOf(throwable));
            }
            final Throwable causeThrowable = throwable.getCause();
            if (causeThrowable != null) {
                buffer.append("\n---\n");
                buffer.append("cause e=");
                if (includeStackTrace) {
                    buffer.append(BaseState.stackTraceOf(causeThrowable));
                } else {
                    buffer.append(causeThrowable);
                }
            }
        }
        return buffer.toString();
    }
}
