/*
 * Turns a millisecond duration into a wide, localized phrase such as "1 hour, 5 minutes", using
 * only the units that are non-zero.
 */
package unnamed;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.ArrayList;

public final class DurationFormatter {
    public static final String formatDuration(long millis) {
        // Rounds to the nearest second: 1,499 ms gives 1 s and 1,500 ms gives 2 s.
        long totalSeconds = (millis + 500) / 1000;
        int days = (int) (totalSeconds / 86400);
        totalSeconds -= 86400 * days;
        int hours = (int) (totalSeconds / 3600);
        totalSeconds -= 3600 * hours;
        int minutes = (int) (totalSeconds / 60);
        int seconds = (int) (totalSeconds - minutes * 60);
        ArrayList<Measure> measures = new ArrayList<>();
        int count = 0;
        // Zero units are left out. For example, 3,600,400 ms rounds to 3,600 s, which gives just
        // "1 hour".
        if (days > 0) {
            count = 0 + 1;
            measures.add(new Measure(Integer.valueOf(days), MeasureUnit.DAY));
        }
        if (hours > 0) {
            count++;
            measures.add(new Measure(Integer.valueOf(hours), MeasureUnit.HOUR));
        }
        if (minutes > 0 && count < Integer.MAX_VALUE) {
            count++;
            measures.add(new Measure(Integer.valueOf(minutes), MeasureUnit.MINUTE));
        }
        // Seconds also stand in when every larger unit is zero, so 0 ms still formats as "0
        // seconds" and the list is never empty.
        if ((seconds > 0 || (days == 0 && hours == 0 && minutes == 0)) && count < Integer.MAX_VALUE) {
            measures.add(new Measure(Integer.valueOf(seconds), MeasureUnit.SECOND));
        }
        // WIDE spells the unit names out in full, in the app locale from LocaleHelper rather than
        // the device default.
        MeasureFormat instance = MeasureFormat.getInstance(LocaleHelper.getAppLocale(), MeasureFormat.FormatWidth.WIDE);
        Measure[] array = measures.toArray(new Measure[0]);
        return instance.format(array);
    }
}
