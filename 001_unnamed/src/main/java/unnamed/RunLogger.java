/*
 * Formats timestamped log lines and passes them to writeLine, which does the writing. Date formats
 * and calendars are cached in fields and rebuilt by initFormats whenever the default time zone
 * changes. A single lineBuilder is reused for each entry, and most methods are synchronized on the
 * instance. maxSize, fileName and fileNameTxt are not read by the code here; useMainLog switches
 * them for the main log.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class RunLogger {
    /**
     * Defaults for the run log; useMainLog replaces them.
     */
    public int maxSize = 200;
    public String fileName = "_run.log";
    public String fileNameTxt = "_run.log.txt";
    public boolean withYear = true;
    /**
     * Shared buffer cleared at the start of writeEntry and formatEntry, so its text must be taken
     * as a String before the next entry is built.
     */
    public final StringBuilder lineBuilder = new StringBuilder(256);
    /**
     * Time zone the cached formats were built for; null until the first initFormats.
     */
    public TimeZone timeZone;
    public SimpleDateFormat fullDateFormat;
    public SimpleDateFormat yearDateFormat;
    public SimpleDateFormat monthDayFormat;
    public SimpleDateFormat timeFormat;
    public Calendar nowCalendar;
    public Calendar eventCalendar;

    public abstract void onReset();
    public abstract boolean isEnabled(Context context);

    public final synchronized void flush() {
    }

    public synchronized void init(ContextWrapper ctx) {
    }

    /**
     * Switches to main.log and main.log.txt, raises maxSize to 1280 and drops the year from
     * timestamps. It then rebuilds the formats so the change applies to the next entry.
     */
    public synchronized void useMainLog() {
        fileName = "main.log";
        fileNameTxt = fileName + ".txt";
        maxSize = 1280;
        withYear = false;
        initFormats();
    }

    /**
     * Returns a file inside the app-private log directory, or null when that directory is null or
     * not writable.
     */
    public final synchronized File getLogFile(Context ctx, String fileName) {
        File logDir = ctx.getDir("log", Context.MODE_PRIVATE);
        if (logDir == null) {
            return null;
        }
        if (!logDir.canWrite()) {
            logDir.getAbsolutePath();
            return null;
        }
        return new File(logDir, fileName);
    }

    /**
     * Returns whatever collectLog appended, or an empty string when collectLog returns false; the
     * base collectLog appends nothing, so the text is empty here either way.
     */
    public final synchronized String getLogText(Context ctx) {
        final StringBuilder sb = new StringBuilder();
        return collectLog(ctx, new StringBuilderHolder(sb)) ? sb.toString() : "";
    }

    /**
     * holder.builder receives the log text; this version appends nothing and only reports
     * isEnabled.
     */
    public synchronized boolean collectLog(Context ctx, StringBuilderHolder holder) {
        return isEnabled(ctx);
    }

    /**
     * Passes eventTime 0, so the line gets no event-time suffix.
     */
    public synchronized boolean logMessage(BaseApplication ctx, String message) {
        return writeEntry(ctx, message, 0L);
    }

    /**
     * Builds "now message" plus "-eventTime" when eventTime is non-zero. The event time includes
     * the year when its year differs from now, month and day when only the day differs, and
     * otherwise the time alone. For example, now at 14:05:09 and an event at 9:03:00 the same day
     * give a line ending "14:05:09 msg-9:03:00".
     */
    public final synchronized boolean writeEntry(Context ctx, String message, long eventTime) {
        // Formats are rebuilt on first use and after the default time zone changes, because each
        // SimpleDateFormat keeps the zone it was created with.
        if (timeZone == null || !TimeZone.getDefault().equals(timeZone)) {
            initFormats();
        }

        long now = System.currentTimeMillis();
        final String nowStr = fullDateFormat.format(now);
        String eventTimeStr = null;
        if (eventTime != 0L) {
            // Calendars are created on first need and reused; initFormats replaces them only once
            // they exist.
            if (nowCalendar == null) nowCalendar = Calendar.getInstance();
            if (eventCalendar == null) eventCalendar = Calendar.getInstance();

            nowCalendar.setTimeInMillis(now);
            eventCalendar.setTimeInMillis(eventTime);

            // The year is checked first, so a matching day-of-year in a different year still shows
            // the year.
            if (nowCalendar.get(Calendar.YEAR) != eventCalendar.get(Calendar.YEAR)) {
                eventTimeStr = yearDateFormat.format(eventTime);
            } else if (nowCalendar.get(Calendar.DAY_OF_YEAR) != eventCalendar.get(Calendar.DAY_OF_YEAR)) {
                eventTimeStr = monthDayFormat.format(eventTime);
            } else {
                eventTimeStr = timeFormat.format(eventTime);
            }
        }

        lineBuilder.setLength(0);
        lineBuilder.append(nowStr);
        lineBuilder.append(" ");
        lineBuilder.append(message);
        if (eventTimeStr != null) {
            lineBuilder.append("-");
            lineBuilder.append(eventTimeStr);
        }
        return writeLine(ctx, lineBuilder.toString());
    }

    // Base implementation writes nothing; it only checks the context.
    public synchronized boolean writeLine(Context ctx, String line) {
        return ctx != null;
    }

    /**
     * Builds a message with exception details in lineBuilder. A RunLogNoOutputException adds only
     * " *WARN*". Otherwise it appends the exception, and for an InvocationTargetException also the
     * wrapped target, which replaces e from then on. When canGetException is true, the stack
     * traces of e and of its cause are added; when false, the cause is appended as text.
     */
    public final String formatEntry(String message, Throwable e, boolean canGetException) {
        lineBuilder.setLength(0);
        lineBuilder.append(message);
        if (e instanceof RunLogHelper.RunLogNoOutputException) {
            lineBuilder.append(" *WARN*");
        } else {
            lineBuilder.append(", e=");
            lineBuilder.append(e);
            if (e instanceof InvocationTargetException) {
                Throwable targetException = ((InvocationTargetException)e).getTargetException();
                if (targetException != null) {
                    lineBuilder.append("\n");
                    lineBuilder.append("---\ntarget ");
                    lineBuilder.append("e=");
                    lineBuilder.append(targetException);
                    e = targetException;
                }
            }
            if (canGetException) {
                lineBuilder.append("\n");
                lineBuilder.append("---\n");
                lineBuilder.append(CrashLogger.stackTraceOf(e));
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                lineBuilder.append("\n");
                lineBuilder.append("---\n");
                lineBuilder.append("cause e=");
                if (canGetException) {
                    lineBuilder.append(CrashLogger.stackTraceOf(cause));
                } else {
                    lineBuilder.append(cause);
                }
            }
        }
        return lineBuilder.toString();
    }

    /**
     * Every formatter uses Locale.US, so digits and separators do not follow the user's locale;
     * fullDateFormat drops the year when withYear is false.
     */
    public final synchronized void initFormats() {
        timeZone = TimeZone.getDefault();
        if (withYear) {
            fullDateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.US);
        } else {
            fullDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.US);
        }
        yearDateFormat = new SimpleDateFormat("yy/M/d H:mm:ss", Locale.US);
        monthDayFormat = new SimpleDateFormat("M/d H:mm:ss", Locale.US);
        timeFormat = new SimpleDateFormat("H:mm:ss", Locale.US);
        // Existing calendars are recreated so they take the new default time zone.
        if (nowCalendar != null) {
            nowCalendar = Calendar.getInstance();
        }
        if (eventCalendar != null) {
            eventCalendar = Calendar.getInstance();
        }
    }
}
