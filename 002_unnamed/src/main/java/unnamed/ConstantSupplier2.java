/*
 * Supplier whose get ignores the stored Labeled source and returns the one PrefetchUtils built in
 * the static initializer, so every caller gets the identical object.
 */
package unnamed;

/** Always supplies the same shared {@link PrefetchUtils} instance. */
public final class ConstantSupplier2 extends BaseEvent implements ValueSupplier4 {
    public static final PrefetchUtils DEFAULT_VALUE;
    public final Labeled source;

    static {
        DEFAULT_VALUE = new PrefetchUtils((byte) 7);
    }

    public ConstantSupplier2(Labeled labeled) {
        this.source = labeled;
    }

    @Override // unnamed.ValueSupplier4
    public final Object get() {
        PrefetchUtils prefetchUtils = DEFAULT_VALUE;
        return prefetchUtils;
    }
}
