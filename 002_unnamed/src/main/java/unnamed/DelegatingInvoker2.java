/*
 * Function that passes an ActionReceiver2, together with a fixed DeviceSizeHistory, to one of two
 * calculations owned by its CacheSizeCalculator.
 */
package unnamed;

public final class DelegatingInvoker2 implements ObjectFunction {
    public final byte kind;
    public final CacheSizeCalculator calculator;
    public final DeviceSizeHistory history;

    public DelegatingInvoker2(CacheSizeCalculator cacheSizeCalculator, DeviceSizeHistory deviceSizeHistory, byte b) {
        this.kind = b;
        this.calculator = cacheSizeCalculator;
        this.history = deviceSizeHistory;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        DeviceSizeHistory deviceSizeHistory = this.history;
        CacheSizeCalculator cacheSizeCalculator = this.calculator;
        ActionReceiver2 interact = (ActionReceiver2) obj;
        // Kind 0 asks the size buffer to compute sizes, and every other kind asks the entry buffer
        // for average usage; both receive the same history.
        switch (b) {
            case 0:
                return cacheSizeCalculator.sizeBuffer.computeSizes(interact, deviceSizeHistory);
            default:
                return cacheSizeCalculator.entryBuffer.averageUsage(interact, deviceSizeHistory);
        }
    }
}
