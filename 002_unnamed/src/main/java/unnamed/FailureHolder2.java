/*
 * Wraps a non-null Throwable; the constructor rejects null with NullPointerException before
 * storing it in exception.
 */
package unnamed;

import java.util.Objects;

public final class FailureHolder2 {
    public final Throwable exception;

    public FailureHolder2(Throwable exception) {
        boolean z = Deferred.DEBUG;
        Objects.requireNonNull(exception);
        this.exception = exception;
    }

    static {
        new FailureHolder2(new ThrowableMessage("Failure occurred while trying to finish a future.", (byte) 1));
    }
}
