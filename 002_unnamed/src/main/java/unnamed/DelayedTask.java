/*
 * Holds a delay, key, handler and flags; when invoked, it casts its first argument to a Composer
 * and forwards everything to SecurityUtils.ComposeLabel, ignoring the second argument and
 * returning KotlinUnit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedTask implements BinaryFunction {
    public final long delayMillis;
    public final AppInfoSet key;
    public final ComposableLambda2 handler;
    public final int flags;

    public DelayedTask(long delayMillis, AppInfoSet key, ComposableLambda2 handler, int flags) {
        this.delayMillis = delayMillis;
        this.key = key;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer)p0;
        // The lowest bit is always set in the flags passed to Logger6.mergeFlags.
        int r = Logger6.mergeFlags(flags | 1);
        SecurityUtils.ComposeLabel(this.delayMillis, key, handler, compose, r);
        return Unit.INSTANCE;
    }
}
