package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class Continuations {
    /**
     * Reuses the instance cached in a DispatchedContinuation when one can be claimed. Otherwise it
     * builds a new one.
     */
    public static final CancellableContinuationImpl claimWaiter(Continuation continuation) {
        // The claim of the cached instance is kotlinx.coroutines' own (its DispatchedContinuation
        // and CancellableContinuationImpl keep that state private); the steps it takes were:
        /*
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
        AtomicReferenceFieldUpdater updater = DispatchedContinuation.UPDATER;
        CancellableContinuationImpl claimed = null;
        CancellableContinuationImpl cancellableContinuation2;
        claimLoop:
        while (true) {
            Object obj = updater.get(dispatchedContinuation);
            BracketedText bracketedText = DispatchedContinuationKt.reusableClaimedSymbol;
            // An empty slot is marked claimed so no one else reuses it, and there is nothing to
            // take.
            if (obj == null) {
                updater.set(dispatchedContinuation, bracketedText);
                cancellableContinuation2 = null;
                break;
            }
            if (obj instanceof CancellableContinuationImpl) {
                do {
                    // Only one caller can win the CAS for the cached instance. Retry while the
                    // slot still holds it, and restart the outer loop once it changes.
                    if (updater.compareAndSet(dispatchedContinuation, obj, bracketedText)) {
                        cancellableContinuation2 = (CancellableContinuationImpl) obj;
                        break claimLoop;
                    }
                } while (updater.get(dispatchedContinuation) == obj);
                continue;
            }
            // already claimed or failed: spin until the state changes
            if (obj != bracketedText && !(obj instanceof Throwable)) {
                // Any other value means the slot is in a broken state.
                throw new IllegalStateException(("Inconsistent state " + obj).toString());
            }
        }
        if (cancellableContinuation2 != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableContinuationImpl.STATE_UPDATER;
            Object obj2 = stateUpdater.get(cancellableContinuation2);
            // A cached instance already completed with an idempotent resume cannot be reset. It is
            // detached and a fresh one is made.
            if ((obj2 instanceof CompletedContinuation) && ((CompletedContinuation) obj2).idempotentResume != null) {
                cancellableContinuation2.detach();
            } else {
                // Otherwise decision and state are reset to active before reuse.
                CancellableContinuationImpl.DECISION_UPDATER.set(cancellableContinuation2, 536870911);
                stateUpdater.set(cancellableContinuation2, ActiveState.INSTANCE);
                claimed = cancellableContinuation2;
            }
            if (claimed != null) {
                return claimed;
            }
        }
        return new CancellableContinuationImpl<>(continuation, 2);
        */
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }

    public static CompletableJob emptyState() {
        return SupervisorKt.SupervisorJob(null);
    }
}
