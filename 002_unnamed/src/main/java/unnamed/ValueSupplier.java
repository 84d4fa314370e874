/*
 * Returns the value of a Lazy2 built from the supplier; read ignores the state passed to it.
 */
package unnamed;

public final class ValueSupplier implements StateReader {
    public final Lazy2 valueState;

    public ValueSupplier(Function0 supplier) {
        valueState = ColorUtils2.createDecoder(1, supplier);
    }

    @Override
    public final Object read(PerformanceState snapshotMutableStateImpl) {
        return valueState.getValue();
    }
}
