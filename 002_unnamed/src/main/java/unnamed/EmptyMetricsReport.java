/*
 * Implements ThreadTimingStats with no data: all four getters return null, so callers must treat
 * null task and sample lists and null timings as absent.
 */
package unnamed;

import java.util.List;

public final class EmptyMetricsReport implements ThreadTimingStats {
    @Override
    public final List getTasks() {
        return null;
    }

    @Override
    public final List getSamples() {
        return null;
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        int i = 0xffff9d84 ^ 0xffffefec;
        return null;
    }
}
