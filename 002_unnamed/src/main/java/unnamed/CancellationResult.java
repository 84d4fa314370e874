/*
 * Holds an optional CancellationException, along with two shared marker instances.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationResult {
    public final CancellationException cancellation;

    public static CancellationResult SHARED_CANCELLED;
    public static CancellationResult SHARED_ABSENT;

    static {
        // Both markers carry a null exception and differ only by identity, so only == tells them
        // apart; when RuntimeFlags.DISABLED is set, both stay null.
        if (RuntimeFlags.DISABLED) {
            SHARED_CANCELLED = null;
            SHARED_ABSENT = null;
        } else {
            SHARED_CANCELLED = new CancellationResult(null);
            SHARED_ABSENT = new CancellationResult(null);
        }
    }

    public CancellationResult(CancellationException exception) { this.cancellation = exception; }
}
