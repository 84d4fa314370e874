/*
 * A Kotlin Random backed by a per-thread java.util.Random, so each thread draws from its own
 * instance.
 */
package unnamed;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public final class RandomHolder extends AbstractPlatformRandom {
    public final RandomThreadLocal randomHolder;

    public RandomHolder() {
        this.randomHolder = new RandomThreadLocal();
    }

    @Override
    public final Random getImpl() {
        return (Random)this.randomHolder.get();
    }
}
