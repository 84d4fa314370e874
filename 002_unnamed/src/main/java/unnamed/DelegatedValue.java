/*
 * Supplies every created instance from the stored LazyValue, returning whatever source.get()
 * yields on each createInstance call.
 */
package unnamed;

public final class DelegatedValue extends ReflectiveTypeAdapter {
    public final LazyValue source;

    public DelegatedValue(LazyValue val, AdapterData ctx) {
        super(ctx);
        this.source = val;
    }

    @Override
    public final Object createInstance() {
        Object value = source.get();
        return value;
    }
}
