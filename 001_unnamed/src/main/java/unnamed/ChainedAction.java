/*
 * Combines two transforms into one that applies the first and then the second to the same
 * argument. Both results are discarded and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;

public final class ChainedAction implements Transform {
    public final Transform first;
    public final Transform second;

    public ChainedAction(Transform transformfunction, Transform transformfunction1) {
        first = transformfunction;
        second = transformfunction1;
    }

    @Override
    public final Object apply(Object obj) {
        SnapshotLock lock = SnapshotKt.鬤;
        // The order matters: any side effects of the first transform happen before the second
        // runs.
        first.apply(obj);
        second.apply(obj);
        return Unit.INSTANCE;
    }
}
