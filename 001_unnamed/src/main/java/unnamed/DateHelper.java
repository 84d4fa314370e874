/*
 * Date helpers built on Calendar and Android DateUtils. startOfDay truncates a timestamp to local
 * midnight. formatRelativeDate uses it to label times near today with relative day text, and uses
 * a locale-aware date format for other times. Both outputs are capitalized for the app locale.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.Calendar;

public final class DateHelper {
    /**
     * Volatile, so the double-checked creation below publishes a fully built Calendar.
     */
    public static volatile Calendar cachedCalendar;

    // The main thread shares one calendar; other threads get their own
    public static Calendar getSharedCalendar() {
        // The cached instance is returned only to main-thread callers, so the shared Calendar is
        // only mutated on that thread.
        if (Looper.getMainLooper().isCurrentThread()) {
            if (cachedCalendar == null) {
                synchronized (DateHelper.class) {
                    if (cachedCalendar == null) {
                        cachedCalendar = Calendar.getInstance();
                    }
                }
            }
            return cachedCalendar;
        }
        return Calendar.getInstance();
    }

    /**
     * The shared Calendar keeps the last time set, and each call overwrites it.
     */
    public static long startOfDay(long timestamp) {
        Calendar mCalendar = getSharedCalendar();
        mCalendar.setTimeInMillis(timestamp);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        return mCalendar.getTimeInMillis();
    }

    public static String formatRelativeDate(Context context, long timestamp) {
        long todayStart = startOfDay(System.currentTimeMillis());
        long threshold = timestamp - todayStart;

        CharSequence date;
        // The offset from today's midnight must be under one day ahead and more than two days
        // behind. This covers today, yesterday and the day before, apart from its exact midnight.
        // For example, 3 hours into yesterday gives -21 hours and takes the relative branch.
        if (threshold < 86400000L && threshold > -172800000L) {
            date = DateUtils.getRelativeTimeSpanString(
                    timestamp, todayStart, 86400000L, DateUtils.FORMAT_NUMERIC_DATE
            );
        } else {
            // Formatting is serialized on the DateRangeFormatter2 class monitor.
            synchronized (DateRangeFormatter2.class) {
                date = DateRangeFormatter2.formatDateSmart(
                        context, LocaleHelper.getAppLocale(), timestamp
                );
            }
        }
        return LocaleTextUtils.capitalize(date.toString(), LocaleHelper.getAppLocale());
    }
}
