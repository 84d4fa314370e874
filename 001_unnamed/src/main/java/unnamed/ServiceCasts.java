/*
 * Unchecked casts of plain objects to ApkChecksum and TopicsManager; a wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.pm.ApkChecksum;

public final class ServiceCasts {
    public static final int[] ids = {1, 2, 3};

    public static ApkChecksum toApkChecksum(Object checksum) {
        return (ApkChecksum) checksum;
    }

    public static TopicsManager toTopicsManager(Object ref) {
        return (TopicsManager) ref;
    }
}
