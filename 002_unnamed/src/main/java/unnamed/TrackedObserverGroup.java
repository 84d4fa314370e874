/*
 * Holds observers gathered in a pending buffer and disposes them together, removing each one from
 * a shared set of disposables.
 */
package unnamed;

import java.util.Set;

public final class TrackedObserverGroup
implements ReleasableObserver {
    public final Set disposables;
    public final ObjectArrayBuffer pending;

    public TrackedObserverGroup(Set set) {
        this.disposables = set;
        // The buffer starts with room for 16 cursors.
        this.pending = new ObjectArrayBuffer(new Cursor2[16]);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void dispose() {
        ObjectArrayBuffer objectArrayBuffer = this.pending;
        Object[] elements = objectArrayBuffer.elements;
        int n = objectArrayBuffer.size;
        // Only the first size slots of the backing array hold entries. Each observer is removed
        // from the set before it is disposed.
        for (int i = 0; i < n; ++i) {
            ReleasableObserver observer = ((Cursor2)elements[i]).getDisposable();
            this.disposables.remove(observer);
            observer.dispose();
        }
    }
}
