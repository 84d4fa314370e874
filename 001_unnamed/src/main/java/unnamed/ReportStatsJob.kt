/*
 * Reports empty stats for a failed package query to the observer.
 */
package unnamed

import android.content.pm.PackageStats

internal fun LegacyPackageSizeLoader.reportStats(packageName: String) {
    val stats = PackageStats(packageName)
    // Passed false; runPackageSizeJob calls this only after failure or timeout.
    observer.onStatsReady(stats, false)
}
