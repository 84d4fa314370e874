/*
 * Formats millisecond timestamps as yyyy/MM/dd HH:mm:ss in US locale through one lazily created
 * formatter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static SimpleDateFormat formatter;

    public static String format(long time) {
        String format;
        // SimpleDateFormat is not thread-safe, so creation and formatting both stay under the
        // class lock.
        synchronized (DateFormats.class) {
            if (formatter == null) {
                formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            }
            format = formatter.format(time);
        }
        return format;
    }
}
