/*
 * Formats a millisecond duration into compact units appended to the caller's StringBuilder; for
 * example 90061001 ms gives 1d1h1m1s1ms, and 3600000 gives 1h. Units that come out zero are
 * skipped, zero itself prints 0s, and a negative value prints a minus followed by its magnitude.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    /**
     * SimpleDateFormat and StringBuilder are not thread-safe, so these shared static instances
     * need outside synchronization when used from several threads.
     */
    public static final SimpleDateFormat timestampFormat;
    public static final StringBuilder sharedBuilder;

    static {
        timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static void formatDuration(long durationMillis, StringBuilder sb) {
        if (0 == durationMillis) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        boolean overflow = false;
        if (durationMillis < 0) {
            sb.append("-");
            // Negating Long.MIN_VALUE overflows back to itself, so the value is clamped to
            // Long.MAX_VALUE and flagged; that value prints 106751991167d first.
            if (durationMillis != Long.MIN_VALUE) {
                durationMillis = -durationMillis;
            } else {
                durationMillis = Long.MAX_VALUE;
                overflow = true;
            }
        }
        if (durationMillis >= 86400000) {
            sb.append(durationMillis / 86400000);
            sb.append("d");
            durationMillis %= 86400000;
        }
        if (overflow) {
            // Long.MIN_VALUE was clamped to Long.MAX_VALUE; put back the lost millisecond
            durationMillis = 25975808;
        }
        if (durationMillis >= 3600000) {
            sb.append(durationMillis / 3600000);
            sb.append("h");
            durationMillis %= 3600000;
        }
        if (durationMillis >= 60000) {
            sb.append(durationMillis / 60000);
            sb.append("m");
            durationMillis %= 60000;
        }
        if (durationMillis >= 1000) {
            sb.append(durationMillis / 1000);
            sb.append("s");
            durationMillis %= 1000;
        }
        if (durationMillis > 0) {
            sb.append(durationMillis);
            sb.append("ms");
        }
    }
}
