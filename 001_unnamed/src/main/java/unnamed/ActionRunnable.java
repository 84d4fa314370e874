/*
 * Runs the Supplier found in a shared reference when run is called, so it can be set after
 * posting; a null element does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ActionRunnable implements Runnable {
    public final Ref.ObjectRef holder;

    public ActionRunnable(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Supplier action = (Supplier) this.holder.element;
        if (action != null) {
            action.invoke();
        }
    }
}
