/*
 * Function that ignores its argument, reads a shared static field and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;

public final class SnapshotIdSetFilter implements Transform {

    @Override
    public final Object apply(Object invalid) {
        SnapshotIdSetFilter shared = SnapshotKt.鬤;
        return Unit.INSTANCE;
    }
}
