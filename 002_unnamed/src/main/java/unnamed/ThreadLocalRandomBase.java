/*
 * A RandomSource whose raw doubles and longs come from getRandom. By default that is the calling
 * thread's ThreadLocalRandom, and a subclass may override it to supply another Random.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ThreadLocalRandomBase extends RandomSource {
    @Override
    public final double nextRawDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public final long nextRawLong() {
        return getRandom().nextLong();
    }

    public Random getRandom() {
        return ThreadLocalRandom.current();
    }

    public ThreadLocalRandomBase() {
        super(0);
    }
}
