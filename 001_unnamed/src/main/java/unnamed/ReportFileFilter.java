/*
 * Filename filter that hands each accept decision, with its directory and name, to a static check
 * in CrashlyticsReportPersistence.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return CrashlyticsReportPersistence.驐(dir, name);
    }
}
