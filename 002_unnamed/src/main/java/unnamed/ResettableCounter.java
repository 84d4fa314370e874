/*
 * Atomic counter that starts at Integer.MAX_VALUE and can be set back to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends BaseCounter {
    public static final ValueFactory2 DEFAULT_MARKER = new ValueFactory2((byte) 2);

    public final AtomicLong counter;

    public ResettableCounter() {
        this.counter = new AtomicLong((long) Integer.MAX_VALUE);
    }

    public final void reset() {
        // Sets the value instead of adding to it, so updates made before the reset are
        // overwritten.
        this.counter.set(0);
    }
}
