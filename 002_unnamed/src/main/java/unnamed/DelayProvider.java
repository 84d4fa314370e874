/*
 * Delay and time-offset hooks whose default bodies do no real work: both delay methods return
 * PackedValue(0L) and both lookups return 0, so implementers override what they need.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelayProvider {
    default Object delayWithOffset(long delayMillis, long offset, Continuation continuation) {
        return new PackedValue(0L);
    }

    default long getTimeAt(int index, long time) {
        return 0;
    }

    default long getOffsetAt(long time, int index, long offset) {
        return 0;
    }

    default Object delay(long delayMillis, Continuation continuation) {
        return new PackedValue(0L);
    }
}
