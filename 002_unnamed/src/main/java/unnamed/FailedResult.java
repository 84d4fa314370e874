/*
 * Holds the non-null Throwable of a failure and rejects null with NullPointerException; FAILURE is
 * one shared instance wrapping a FailureCause.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult {
    public static final FailedResult FAILURE = new FailedResult(new FailureCause("Failure occurred while trying to finish a future.", (byte) 1));
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        Objects.requireNonNull(exception);
        this.exception = exception;
    }
}
