/*
 * Supplies one process-wide ThemeDefaults through the static INSTANCE: the constructor creates the
 * object right away and wraps it in a Lazy, and get() returns the value held there.
 */
package unnamed;

public final class InstanceSupplier implements ValueProvider6 {

    public static final InstanceSupplier INSTANCE;
    public final Lazy holder;

    public InstanceSupplier() {
        ThemeDefaults themeDefaults = new ThemeDefaults();
        Lazy lazy = new Lazy(themeDefaults);
        this.holder = lazy;
    }

    public final ThemeDefaults getComponent() {
        // The cast holds because the constructor only ever stores a ThemeDefaults in the holder.
        return (ThemeDefaults) holder.value;
    }

    @Override
    public final Object get() {
        return getComponent();
    }

    static {
        InstanceSupplier holder = new InstanceSupplier();
        INSTANCE = holder;
    }
}
