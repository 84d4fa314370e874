package unnamed;

import java.util.Random;

public final class RandomHolder extends RandomSource {
    public final RandomThreadLocal randomHolder;

    public RandomHolder() {
        this.randomHolder = new RandomThreadLocal();
    }

    /**
     * Each calling thread gets its own Random, so none is shared across threads.
     */
    @Override
    public final Random getRandom() {
        return (Random)this.randomHolder.get();
    }
}
