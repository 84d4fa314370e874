/*
 * Completes a ChainedFuture from a source future, but only while the target still holds this
 * runnable as its value.
 */
package unnamed;

public final class FutureRunnable implements Runnable {
    public final ChainedFuture future;
    public final ListenableFuture3 value;

    public FutureRunnable(ChainedFuture target, ListenableFuture3 source) {
        this.future = target;
        this.value = source;
    }

    @Override
    public final void run() {
        if (this.future.value == this) {
            ListenableFuture3 source = this.value;
            ChainedFuture target = this.future;
            Object result = ChainedFuture.resolveValue(source);
            // The compare-and-set lets only the thread that swaps this runnable for the result
            // call complete.
            if (AtomicHelper.INSTANCE.casValue(target, (Object) this, result)) {
                ChainedFuture.complete(this.future);
            }
        }
    }
}
