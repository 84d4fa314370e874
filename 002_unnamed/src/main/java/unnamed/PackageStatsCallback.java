/*
 * Receives package storage statistics, plus the status or failure codes of package operations.
 */
package unnamed;

import android.content.pm.PackageStats;

public interface PackageStatsCallback {
    void onPackageStats(PackageStats packageStats, boolean succeeded);

    void onOperationStatus(int operation, int status);

    void onOperationFailed(int code);
}
