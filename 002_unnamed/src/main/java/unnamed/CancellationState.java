/*
 * Immutable record of whether something was cancelled, carrying an optional CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationState {

    public static CancellationState NOT_CANCELLED;
    public static CancellationState CANCELLED;

    public final boolean cancelled;
    public final CancellationException exception;

    public CancellationState(boolean cancelled, CancellationException exception) {
        this.cancelled = cancelled;
        this.exception = exception;
    }

    static {
        // When ResultSink.USE_CAUSES is set, both shared constants stay null. Otherwise they hold
        // exception-free not-cancelled and cancelled instances.
        if (ResultSink.USE_CAUSES) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancellationState(false, null);
            CANCELLED = new CancellationState(true, null);
        }
    }
}
