/*
 * A random source backed by the calling thread's ThreadLocalRandom: longs in [0, 10^16) and
 * doubles in [0, 1).
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends ThreadLocalRandomBase {
    @Override
    public final long nextSafeLong() {
        return ThreadLocalRandom.current().nextLong(0L, 10000000000000000L);
    }

    @Override
    public final double nextDouble2() {
        return ThreadLocalRandom.current().nextDouble(1.0d);
    }
}
