/*
 * Adds an atomic timestamp, starting at -1, to BaseCounter; loading the class also creates a
 * ValueFactory2 of kind 3.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter2 extends BaseCounter {
    public static final int DEFAULT_VALUE;
    public final AtomicLong timestamp;

    public ResettableCounter2() {
        super();
        this.timestamp = new AtomicLong(-1);
    }

    // a negative value turns positive, any other value becomes 0
    @Override
    public final void reset() {
        long currentTimestamp = this.timestamp.get();
        // Example: the initial -1 resets to 1, and 5 or 0 resets to 0.
        this.timestamp.set(Math.max(-currentTimestamp, 0L));
    }

    static {
        DEFAULT_VALUE = 0;
        // The instance is created for its construction alone and is not stored.
        new ValueFactory2((byte) 3);
    }
}
