/*
 * Records the Throwable that ended a computation and a handled flag stored as an int for atomic
 * access. toString prints the runtime class name with the cause in brackets.
 */
package unnamed;

public class CompletionState {
    public static final long HANDLED_OFFSET;
    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            // The field offset is looked up once so the handled flag can be read and updated
            // through Unsafe; any lookup failure is rethrown unchanged.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletionState.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public CompletionState(Throwable th, boolean z) {
        this.cause = th;
        // The boolean is stored as 1 or 0.
        this._handled$volatile = z ? 1 : 0;
    }

    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
