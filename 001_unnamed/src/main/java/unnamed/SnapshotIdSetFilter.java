package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

public final class SnapshotIdSetFilter implements Transform {

    /**
     * Returns Unit for any input; the argument is not read.
     */
    @Override
    public final Object apply(Object invalid) {
        SnapshotIdSetFilter shared = SnapshotKt.鬤;
        return UnitValue.INSTANCE;
    }
}
