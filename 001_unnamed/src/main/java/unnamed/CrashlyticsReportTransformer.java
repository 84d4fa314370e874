/*
 * Turns Crashlytics reports into UTF-8 JSON bytes for a data transport, and acts as a schedule
 * callback that ignores the outcome.
 */
package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import java.nio.charset.StandardCharsets;

public final class CrashlyticsReportTransformer implements Transformer, TransportScheduleCallback {

    /**
     * For example, "id", 3, 4 and "-" give "id3-4".
     */
    public static String joinNumbers(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public Object apply(Object o) {
        // The cast means any input that is not a CrashlyticsReport throws ClassCastException.
        return new CrashlyticsReportJsonTransform().reportToJson((CrashlyticsReport) o).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void onSchedule(Exception exception) {
    }
}
