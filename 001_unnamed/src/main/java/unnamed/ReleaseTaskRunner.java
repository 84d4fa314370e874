/*
 * Main-thread job that resets the PurchaseCache singleton when the dispatcher calls onHide.
 */
package unnamed;

public final class ReleaseTaskRunner extends MainThreadDispatcher.Job {
    @Override // unnamed.MainThreadDispatcher.Job
    public final void onHide() {
        PurchaseCache.Companion.INSTANCE.reset();
    }
}
