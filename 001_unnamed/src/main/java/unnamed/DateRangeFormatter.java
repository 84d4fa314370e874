/*
 * Formats a time range with the platform DateUtils in the given locale, creating a fresh builder
 * and Formatter per call so earlier output never accumulates into the result.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Formatter;
import java.util.Locale;

public final class DateRangeFormatter {
   public static String formatDateRange(Context context, Locale locale, long startMs, long endMs, int flags) {
      StringBuilder strBuilder = new StringBuilder(50);
      Formatter formatter = new Formatter(strBuilder, locale);
      return DateUtils.formatDateRange(context, formatter, startMs, endMs, flags).toString();
   }
}
