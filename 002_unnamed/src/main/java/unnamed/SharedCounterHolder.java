/*
 * Pairs a NativeSharedCounter with a starting long value; both are fixed when the object is built.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder implements ConfigConstants {

    public final NativeSharedCounter counter;
    public final long initialValue;

    public SharedCounterHolder(NativeSharedCounter counter, long initialValue) {
        this.counter = counter;
        this.initialValue = initialValue;
    }
}
