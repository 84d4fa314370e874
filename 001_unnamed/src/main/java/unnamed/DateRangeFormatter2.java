/*
 * Turns timestamps and time ranges into short, locale-aware text, and also maps a marker's
 * primitive type class to its boxed wrapper. The two formatting methods reuse two static
 * GregorianCalendar objects, s_calFrom and s_calTo, and are synchronized on the class for that
 * reason. They compare calendar fields year first, then month and day, to choose between
 * DateRangeFormatter text, a time format and a short date from getDateFormat. formatRange only
 * looks up the app locale and passes it on to formatRangeInLocale.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateRangeFormatter2 {
    /**
     * Shared scratch calendars, created on first use and only set or read inside the synchronized
     * static methods.
     */
    public static GregorianCalendar s_calTo;
    public static GregorianCalendar s_calFrom;

    /**
     * Returns the boxed class for a primitive type: int gives Integer.class and void gives
     * Void.class. Non-primitive classes are returned unchanged. keyedValue must be a TypedMarker,
     * or the cast throws ClassCastException.
     */
    public static final Class toWrapperClass(KeyedValue keyedValue) {
        Class typeClass = ((TypedMarker) keyedValue).getTypeClass();
        if (typeClass.isPrimitive()) {
            switch (typeClass.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return typeClass;
    }

    public static synchronized String formatRange(Context context, long fromMillis, long toMillis) {
        // Holds the class lock and then enters formatRangeInLocale, which locks the same monitor
        // again; synchronized is reentrant, so this does not block.
        return formatRangeInLocale(context, LocaleHelper.getAppLocale(), fromMillis, toMillis);
    }

    public static synchronized String formatDateSmart(Context context, Locale locale, long dateMillis) {
        if (s_calFrom == null) {
            s_calFrom = new GregorianCalendar();
        }
        if (s_calTo == null) {
            s_calTo = new GregorianCalendar();
        }
        s_calFrom.setTimeInMillis(dateMillis);
        // Only YEAR is compared. If the current year is N, a date on the last day of year N-1
        // takes the short-date path, while any date in year N, past or future, goes to
        // DateRangeFormatter.
        s_calTo.setTimeInMillis(System.currentTimeMillis());
        // The date is compared with the current date in s_calTo.
        if (s_calFrom.get(Calendar.YEAR) == s_calTo.get(Calendar.YEAR)) {
            return DateRangeFormatter.formatDateRange(context, locale, dateMillis, dateMillis, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE);
        }
        // fullDateForm is true here, so the locale's SHORT pattern is used exactly as it comes.
        return getDateFormat(locale, true).format(Long.valueOf(dateMillis));
    }

    // Short date format; unless fullDateForm is set, the year is cut to two digits.
    public static DateFormat getDateFormat(Locale locale, boolean fullDateForm) {
        DateFormat dateInstance = DateFormat.getDateInstance(DateFormat.SHORT, locale);
        // A format that is not a SimpleDateFormat is returned as it is, because only
        // SimpleDateFormat exposes a pattern that can be rewritten.
        if (fullDateForm || !(dateInstance instanceof SimpleDateFormat)) {
            return dateInstance;
        }
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) dateInstance;
        String pattern = simpleDateFormat.toPattern();
        // Longer runs are tried first: M/d/yyyy becomes M/d/yy, a single y as in d.M.y becomes
        // d.M.yy, and a pattern that already has exactly yy is left unchanged.
        if (pattern.contains("yyyy")) {
            pattern = pattern.replace("yyyy", "yy");
        } else if (pattern.contains("yyy")) {
            pattern = pattern.replace("yyy", "yy");
        } else if (!pattern.contains("yy") && pattern.contains("y")) {
            pattern = pattern.replace("y", "yy");
        }
        // applyPattern changes the instance that is returned on the next line.
        simpleDateFormat.applyPattern(pattern);
        return dateInstance;
    }

    // Same day: time only; same year: date range; otherwise a short date.
    public static synchronized String formatRangeInLocale(Context context, Locale locale, long fromMillis, long toMillis) {
        if (s_calFrom == null) {
            s_calFrom = new GregorianCalendar();
        }
        if (s_calTo == null) {
            s_calTo = new GregorianCalendar();
        }
        s_calFrom.setTimeInMillis(fromMillis);
        s_calTo.setTimeInMillis(toMillis);
        Format dateFormat;
        if (s_calFrom.get(Calendar.YEAR) == s_calTo.get(Calendar.YEAR)) {
            // When the days differ, only fromMillis is formatted, as both ends of the range.
            if (s_calFrom.get(Calendar.MONTH) != s_calTo.get(Calendar.MONTH) || s_calFrom.get(Calendar.DAY_OF_MONTH) != s_calTo.get(Calendar.DAY_OF_MONTH)) {
                return DateRangeFormatter.formatDateRange(context, locale, fromMillis, fromMillis, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_NO_MIDNIGHT | DateUtils.FORMAT_NO_NOON | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
            }
            // Reached only when year, month and day all match, so the text shows just the time of
            // fromMillis.
            dateFormat = android.text.format.DateFormat.getTimeFormat(context);
            if (dateFormat instanceof SimpleDateFormat) {
                // The context's time format is rebuilt from its pattern with the given locale, so
                // hour style follows the context while symbols such as AM/PM follow locale.
                String pattern = ((SimpleDateFormat) dateFormat).toPattern();
                dateFormat = new SimpleDateFormat(pattern, locale);
            }
        } else {
            // The years differ, so the null value makes the last line fall back to
            // getDateFormat(locale, false), a short date with a two-digit year.
            dateFormat = null;
        }
        // Only fromMillis is ever formatted; toMillis only decides which format is chosen.
        return (dateFormat == null ? getDateFormat(locale, false) : dateFormat).format(Long.valueOf(fromMillis));
    }
}
