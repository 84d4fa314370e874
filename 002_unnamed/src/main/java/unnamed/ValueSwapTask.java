/*
 * Runnable that holds a ScreenTracker and writes directly into that tracker's current or pending
 * field when run. Several tasks that share one tracker act on the same fields, so the order in
 * which they run decides the result.
 */
package unnamed;

import java.util.Objects;

public final class ValueSwapTask implements Runnable {

    // 0 promotes the pending value, any other value clears it.
    public final byte kind;

    public final ScreenTracker tracker;

    public ValueSwapTask(ScreenTracker screenTracker, byte b) {
        this.kind = b;
        // Both branches do the same thing: they reject a null tracker at construction time and
        // store it.
        switch (b) {
            case 1:
                Objects.requireNonNull(screenTracker);
                this.tracker = screenTracker;
                return;
            default:
                Objects.requireNonNull(screenTracker);
                this.tracker = screenTracker;
                return;
        }
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ScreenTracker screenTracker = this.tracker;
        switch (b) {
            case 0:
                // Pending is not cleared here, so afterwards current and pending refer to the same
                // value.
                screenTracker.current = screenTracker.pending;
                return;
            default:
                screenTracker.pending = null;
                return;
        }
    }
}
