/*
 * Keeps bit flags in an atomic integer. hasFlag tests bits, and addFlag sets them in a
 * compare-and-set retry loop, returning early when any requested bit is already set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitFlagHolder implements FlagSource {
    public final FlagState flags = new FlagState(0);

    static {
        int i = FlagState.DEFAULT;
    }

    public final boolean hasFlag(int flag) {
        return (flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        AtomicInteger atomic = flags;
        int current;
        do {
            current = atomic.get();
            if ((current & flag) != 0) return;
        } while (!atomic.compareAndSet(current, current | flag));
    }
}
