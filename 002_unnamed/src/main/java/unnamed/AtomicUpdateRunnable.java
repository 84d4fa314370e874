/*
 * Completes a FutureState from a ListenableFuture it was waiting on. run acts only while the owner
 * still holds this runnable as its value, and calls finish only if its compare-and-set from this
 * runnable to the resolved value succeeds.
 */
package unnamed;

public final class AtomicUpdateRunnable implements Runnable {
    public final ListenableFuture value;
    public final FutureState owner;

    public AtomicUpdateRunnable(FutureState owner, ListenableFuture value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (owner.currentValue == this) {
            ListenableFuture future = value;
            FutureState state = owner;
            Object resolved = FutureState.resolveValue(future);
            if (FutureAtomics.helper.compareAndSetValue(state, this, resolved)) {
                FutureState.finish(owner);
            }
        }
    }
}
