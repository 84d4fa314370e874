/*
 * A FilenameFilter whose kind, fixed at construction, picks which static predicate accept
 * delegates to. Kinds 0 and 1 use CrashlyticsReportPersistence predicates, and any other value
 * uses SessionReportingCoordinator.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final byte kind;

    public ReportFileFilter(byte kind) {
        this.kind = kind;
    }

    public final boolean accept(File file, String s) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.鷒(file, s);
            case 1:
                return CrashlyticsReportPersistence.鸐(file, s);
            // Every kind other than 0 and 1, including negative bytes, reaches this branch.
            default:
                return SessionReportingCoordinator.穰(file, s);
        }
    }
}
