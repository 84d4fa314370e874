/*
 * Orders File objects by handing each pair to CrashlyticsReportPersistence; non-File arguments
 * throw ClassCastException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return CrashlyticsReportPersistence.齻((File) o1, (File) o2);
    }
}
