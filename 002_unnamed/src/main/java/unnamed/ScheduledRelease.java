/*
 * Runnable that completes its owner future from a token future, but only while the owner still
 * holds this runnable as its current value. The compare-and-set makes the run a no-op if another
 * thread replaced that value first.
 */
package unnamed;

public final class ScheduledRelease implements Runnable {
    public final ListenableFuture owner;
    public final ListenableFuture2 token;

    public ScheduledRelease(ListenableFuture owner, ListenableFuture2 token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void run() {
        ListenableFuture future = this.owner;
        if (future.currentConfig == this) {
            Object delegate = ListenableFuture.unwrapFuture(this.token);
            if (ListenableFuture.updater.compareAndSet(future, this, delegate)) {
                ListenableFuture.finish(future, false);
            }
        }
    }
}
