/*
 * Immutable pair of a NativeSharedCounter and a long value, exposed as a CounterHandle, with no
 * behavior.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class NativeCounterKey implements CounterHandle {
    public final NativeSharedCounter counter;
    public final long value;

    public NativeCounterKey(NativeSharedCounter counter, long value) {
        this.counter = counter;
        this.value = value;
    }
}
