/*
 * Singleton whose get returns the DefaultValue held by a shared Lazy, read from its value field.
 */
package unnamed;

public final class LazyProvider implements ValueProvider6 {
    public static final LazyProvider instance = new LazyProvider();
    public final Lazy lazy = new Lazy(new DefaultValue());

    @Override
    public final Object get() {
        return (DefaultValue) this.lazy.value;
    }
}
