/*
 * Wraps a failure cause; the constructor rejects null with a NullPointerException, so cause is
 * never null.
 */
package unnamed;

import java.util.Objects;

public final class FailureHolder {
    public final Throwable cause;

    static {
        new FailureHolder(new TaggedException("Failure occurred while trying to finish a future.", (byte) 1));
    }

    public FailureHolder(Throwable exception) {
        boolean enabled = ResultSink.DEBUG;
        Objects.requireNonNull(exception);
        this.cause = exception;
    }
}
