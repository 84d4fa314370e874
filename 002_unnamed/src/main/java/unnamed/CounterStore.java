/*
 * Holds an atomic counter that starts at 0x7FFFFFFF and is set to zero whenever reset is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterStore
extends ResettableStore {
    public static final TaskFactory2 FACTORY = new TaskFactory2((byte) 2);
    public final AtomicLong counter;

    public CounterStore() {
        this.counter = new AtomicLong(0x7FFFFFFFL);
    }

    @Override
    public final void reset() {
        this.counter.set(0L);
    }
}
