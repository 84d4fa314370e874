/*
 * Keeps a reference count on its target in step with DerivedState notifications: increment adds
 * one and decrement subtracts one. Kind 0 treats the target as a Composer, and any other kind
 * treats it as an ObservedScope.
 */
package unnamed;

public final class RefCounter implements DerivedStateListener {

    public final byte kind;
    public final Object target;

    public RefCounter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void increment(DerivedState state) {
        byte kind = this.kind;
        Object owner = target;
        // The target is cast on every call, so a target that does not match its kind throws
        // ClassCastException. The state and value arguments are ignored.
        switch (kind) {
            case 0: {
                ((Composer) owner).refCount++;
                return;
            }
            default: {
                ((ObservedScope) owner).refCount++;
                return;
            }
        }
    }

    @Override
    public final void decrement(DerivedState state, Object value) {
        byte kind = this.kind;
        Object owner = target;
        switch (kind) {
            case 0: {
                ((Composer) owner).refCount--;
                return;
            }
            default: {
                ((ObservedScope) owner).refCount--;
                return;
            }
        }
    }
}
