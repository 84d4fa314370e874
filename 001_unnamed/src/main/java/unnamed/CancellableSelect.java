/*
 * Holds one atomically updated state that is either a marker object or a list of registered
 * values. tryAddWaiter appends values while registration is open. onCancel swings the state to the
 * cancelled marker unless it has already completed. Both use compare-and-set retry loops, so
 * concurrent callers never lose an update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableSelect<R> implements CancelHandler, Matcher2, Waiter {

    /**
     * The updater is bound to the field by its name string, so renaming state$volatile breaks
     * class initialisation.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                    CancellableSelect.class, Object.class, "state$volatile");

    private volatile Object state$volatile;

    @Override
    public final boolean matches(Object value, Object other) {
        // Returns true only when tryAddWaiter reports 0.
        int result = tryAddWaiter(value);
        return result == 0;
    }

    @Override
    public final void onCancellation(RefCountedSegment<?> segment, int index) {}

    public final class CancelledState {
    }

    /**
     * Returns 3 if the state is completed or a CancelledState, 2 if it is cancelled, and 1 once
     * value is stored. Example: from stateReg, tryAddWaiter(a) makes the state [a] and returns 1,
     * and a second call sees a List and takes the append branch. Any other state throws
     * IllegalStateException.
     */
    public final int tryAddWaiter(Object value) {
        Object value1;
        while (true) {
            value1 = stateUpdater.get(this);
            if (!(value1 instanceof CancellableContinuation)) {
                if (CompareUtils.safeEquals(value1, ActivityFinisher.stateCompleted)
                        || value1 instanceof CancellableSelect.CancelledState) {
                    return 3;
                }
                if (CompareUtils.safeEquals(value1, ActivityFinisher.stateCancelled)) {
                    return 2;
                }
                if (CompareUtils.safeEquals(value1, ActivityFinisher.stateReg)) {
                    List<Object> singleList = Collections.singletonList(value);
                    do {
                        // The inner loop retries only while the state is unchanged. If another
                        // thread changes it, the outer loop re-reads and re-classifies the state.
                        if (stateUpdater.compareAndSet(this, value1, singleList)) {
                            return 1;
                        }
                    } while (stateUpdater.get(this) == value1);
                    continue;
                }
                if (!(value1 instanceof List)) {
                    break;
                }
                // A fresh list is built on each attempt, so a lost race never mutates the list
                // already published.
                ArrayList newList = DeleteCallableUtils.plus((Collection) value1, value);
                do {
                    if (stateUpdater.compareAndSet(this, value1, newList)) {
                        return 1;
                    }
                } while (stateUpdater.get(this) == value1);
            }
        }
        throw new IllegalStateException(("Unexpected state: " + value1).toString());
    }

    @Override
    public final void onCancel(Throwable cause) {
        while (true) {
            Object value = stateUpdater.get(this);
            // A completed state is left as is. Every other state, lists included, is replaced by
            // the cancelled marker.
            if (value == ActivityFinisher.stateCompleted) {
                return;
            }
            do {
                if (stateUpdater.compareAndSet(this, value, ActivityFinisher.stateCancelled)) {
                    return;
                }
            } while (stateUpdater.get(this) == value);
        }
    }
}
