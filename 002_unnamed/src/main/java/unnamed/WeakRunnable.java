/*
 * Task that holds its target only through a weak reference, so it does not keep the target alive,
 * and passes it to the listener's onFire when run, doing nothing if it has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRunnable extends PendingTask {
    public final AbstractTimer listener;
    public final WeakReference targetRef;

    public WeakRunnable(Object obj, AbstractTimer listener) {
        this.listener = listener;
        this.targetRef = new WeakReference(obj);
    }

    @Override
    public final void run() {
        Object obj = this.targetRef.get();
        if (obj != null) {
            this.listener.onFire(obj);
        }
    }
}
