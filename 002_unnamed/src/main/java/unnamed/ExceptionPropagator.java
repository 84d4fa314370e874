/*
 * Passes a job's failure on to a continuation. The final error comes from the delegate, using the
 * attached job. When the delegate has waiters, the error is first settled against the result slot
 * of the delegate's state node. The delegate is then resumed with that error and finished if no
 * waiters remain. The slot is updated through compare-and-swap loops because other threads may
 * change it at the same time.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ExceptionPropagator extends JobNode {
    public final Continuation delegate;

    public ExceptionPropagator(Continuation continuation) {
        this.delegate = continuation;
    }

    @Override
    public final boolean isAtomic() {
        return true;
    }

    @Override
    public final void completeExceptionally(Throwable cause) {
        Deferred j = job;
        if (j == null) j = null;
        Throwable final_ = delegate.finalizeError(j);
        // The result slot is only touched when there are waiters; otherwise the code goes straight
        // to resuming.
        if (delegate.hasWaiters()) {
            StateNode node = (StateNode) delegate.state;
            long offset = StateNode.resultOffset;
            // Store the error while the slot is claimed; otherwise clear the slot and resume below
            outer:
            while (true) {
                Object captured = UnsafeAccess.UNSAFE.getObjectVolatile(node, offset);
                ConsumeParams claimed = CompatUtils2.REUSABLE_CLAIMED;
                if (CommonUtils.equalsNullSafe(captured, claimed)) {
                    while (true) {
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        // Replacing the claimed marker with the error stores it for the claimer
                        // and returns without resuming the delegate.
                        if (unsafe.compareAndSwapObject(node, StateNode.resultOffset, claimed, final_)) {
                            return;
                        }
                        // If the slot no longer holds the marker, the outer loop re-reads it and
                        // picks a branch again.
                        if (unsafe.getObjectVolatile(node, offset) != claimed) {
                            break;
                        }
                    }
                } else if (captured instanceof Throwable) {
                    // An error is already stored, so this failure is dropped and nothing is
                    // resumed.
                    return;
                } else {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        // Any other value is cleared to null, and control leaves both loops to
                        // resume with the error.
                        if (unsafe.compareAndSwapObject(node, StateNode.resultOffset, captured, null)) {
                            break outer;
                        }
                    } while (unsafe.getObjectVolatile(node, offset) == captured);
                }
            }
        }
        delegate.resumeWithException(final_);
        // Waiters are checked again after resuming, so the delegate is finished only if none are
        // left.
        boolean completed = delegate.hasWaiters();
        if (!completed) {
            delegate.finish();
        }
    }
}
