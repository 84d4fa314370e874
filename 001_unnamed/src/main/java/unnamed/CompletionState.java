/*
 * Records how work ended: a Throwable cause and a handled flag. The flag is stored as a volatile
 * int, 1 for handled and 0 otherwise, so that handledUpdater can change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletionState {
    /**
     * The updater finds the field by its name as a string, so renaming _handled$volatile makes
     * class initialisation throw.
     */
    public static final AtomicIntegerFieldUpdater handledUpdater = 
        AtomicIntegerFieldUpdater.newUpdater(CompletionState.class, "_handled$volatile");
    public final Throwable cause;
    private volatile int _handled$volatile;

    public CompletionState(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
