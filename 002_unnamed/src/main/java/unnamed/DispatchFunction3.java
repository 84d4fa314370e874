/*
 * Single-argument function that forwards its argument, together with a stored list, to one of two
 * buffers on a CacheSizeCalculator. The mode byte picks entryBuffer when it is 0 and sizeBuffer
 * otherwise. The list reference is stored, not copied, so later changes to the list show up in
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction3 implements Function1 {
    public final byte mode;
    public final CacheSizeCalculator owner;
    public final ArrayList args;

    public DispatchFunction3(final CacheSizeCalculator cacheSizeCalculator, final ArrayList list, final byte b) {
        this.mode = b;
        this.owner = cacheSizeCalculator;
        this.args = list;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            default: {
                // The argument must be an ActionReceiver2, or the cast throws ClassCastException.
                return this.owner.sizeBuffer.dispatchSizes((ActionReceiver2)o, this.args);
            }
            case 0: {
                return this.owner.entryBuffer.dispatchEntries((ActionReceiver2)o, this.args);
            }
        }
    }
}
