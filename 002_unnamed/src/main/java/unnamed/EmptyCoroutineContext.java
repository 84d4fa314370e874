/*
 * Context with no elements that acts as the identity when contexts are combined. Lookups return
 * null, removing a key returns the same instance, folding returns the initial value unchanged, and
 * plus returns the other context, so empty plus c is c. One shared INSTANCE exists, and its
 * hashCode is always 0.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CancellableJob, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // unnamed.CancellableJob
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override // unnamed.CancellableJob
    public final LookupKeyed get(CoroutineKey key) {
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.CancellableJob
    public final CancellableJob minusKey(CoroutineKey key) {
        return this;
    }

    @Override // unnamed.CancellableJob
    public final CancellableJob plus(CancellableJob context) {
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
