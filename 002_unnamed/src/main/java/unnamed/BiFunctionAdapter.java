/*
 * Adapts a two-argument invoke to Dispatcher.dispatch. The first argument is cast to Composer and
 * the second to Integer, and the stored owner id, timestamp and flags are passed along. Every kind
 * value takes the same path, because case 0 and default share one branch, and the result is always
 * Unit.INSTANCE.
 */
package unnamed;

public final class BiFunctionAdapter implements SuspendFunction {
    public final byte kind;
    public final int ownerId;
    public final long timestamp;
    public final int flags;

    public BiFunctionAdapter(int ownerId, long timestamp, int flags, byte type) {
        this.kind = type;
        this.ownerId = ownerId;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
            default:
                Unit unit = Unit.INSTANCE;
                int param = flags;
                long lastId = timestamp;
                int handlerId = ownerId;
                Composer justUpdated = (Composer) obj1;
                int changed = ((Integer) obj2).intValue();
                // OR-ing 1 forces the low bit on before mixing, so flags 4 becomes 5 and flags 5
                // stays 5.
                Dispatcher.dispatch(handlerId, lastId, justUpdated, EncoderBase.mixBits(param | 1));
                return unit;
        }
    }
}
