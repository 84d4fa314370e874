/*
 * Function that holds one Crashlytics session event and, when applied to a ProfilingManagerInfo,
 * passes both to a static CrashlyticsReportPersistence method and returns its result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.util.function.Function;

public final class ProfilingEventFunction implements Function {
    public final CrashlyticsReport.Session.Event event;

    @Override
    public final Object apply(Object obj) {
        CrashlyticsReport.Session.Event event = this.event;
        // The input is cast, so anything other than a ProfilingManagerInfo throws
        // ClassCastException.
        return CrashlyticsReportPersistence.齴(event, (CrashlyticsReport.ProfilingManagerInfo) obj);
    }

    public ProfilingEventFunction(CrashlyticsReport.Session.Event event) {
        this.event = event;
    }
}
