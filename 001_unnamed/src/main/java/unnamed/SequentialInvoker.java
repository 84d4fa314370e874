/*
 * Function that applies two functions to the same argument, first and then second, and returns
 * Unit, dropping their results.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;

public final class SequentialInvoker implements Transform {
    public final Transform first;
    public final Transform second;

    public SequentialInvoker(Transform function, Transform function2) {
        this.first = function;
        this.second = function2;
    }

    @Override // unnamed.UnaryFunction
    public final Object apply(Object obj) {
        SnapshotIdSetFilter snapshotIdSetFilter = SnapshotKt.鬤;
        // If the first function throws, the second never runs.
        this.first.apply(obj);
        this.second.apply(obj);
        return Unit.INSTANCE;
    }
}
