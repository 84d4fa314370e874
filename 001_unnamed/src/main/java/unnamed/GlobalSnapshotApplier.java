/*
 * Transform that turns a SnapshotIdSet into a Snapshot through the wrapped transform, then adds
 * the new snapshot's id to a shared id set held in SnapshotKt. The shared set is replaced under a
 * SnapshotKt lock, and the snapshot is returned.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;

public final class GlobalSnapshotApplier implements Transform {
    public final Transform inner;

    public GlobalSnapshotApplier(Transform tform) {
        this.inner = tform;
    }

    @Override
    public final Object apply(Object obj) {
        final Transform tform = inner;
        final SnapshotIdSet idSet = (SnapshotIdSet) obj;
        SnapshotIdSetFilter globalObserver = SnapshotKt.鬤;
        // The inner transform runs outside the lock; only the update of the shared set is
        // serialized.
        final Snapshot snapshot = (Snapshot) tform.apply(idSet);
        synchronized (SnapshotKt.齻) {
            // record the new snapshot's id in the shared id set
            SnapshotKt.鼛 = SnapshotKt.鼛.ダ(snapshot.曭());
            Unit unit = Unit.INSTANCE;
        }
        return snapshot;
    }
}
