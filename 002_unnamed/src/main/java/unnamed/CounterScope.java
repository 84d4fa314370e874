/*
 * Holds one process-wide counter; closing the shared INSTANCE, for example at the end of a
 * try-with-resources block, resets it to zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterScope implements AutoCloseable {

    public static final AtomicInteger counter = new AtomicInteger(0);
    public static final CounterScope INSTANCE = new CounterScope();

    @Override
    public final void close() {
        counter.set(0);
    }
}
