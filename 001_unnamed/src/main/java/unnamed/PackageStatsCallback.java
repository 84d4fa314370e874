/*
 * Task that, when executed, hands its PackageStats to the accumulator's stats listener along with
 * the flag true.
 */
package unnamed;

import android.content.pm.PackageStats;

public final class PackageStatsCallback extends RunnableTask2 {
    public final PkgSizeAccumulator request;
    public final PackageStats stats;

    public PackageStatsCallback(PkgSizeAccumulator packageStatsRequest, PackageStats packageStats) {
        super();
        this.request = packageStatsRequest;
        this.stats = packageStats;
    }

    @Override // unnamed.RunnableTask2
    public final void execute() {
        this.request.statsListener.onStatsReady(this.stats, true);
    }
}
