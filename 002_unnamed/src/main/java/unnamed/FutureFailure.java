/*
 * Holds the Throwable that made a future fail. A null cause is refused at construction with a
 * NullPointerException.
 */
package unnamed;

public final class FutureFailure {
    public final Throwable cause;

    static {
        new FutureFailure(new FailureCause("Failure occurred while trying to finish a future.", (byte) 0));
    }

    public FutureFailure(Throwable cause) {
        if (cause != null) {
            this.cause = cause;
        } else {
            throw null;
        }
    }
}
