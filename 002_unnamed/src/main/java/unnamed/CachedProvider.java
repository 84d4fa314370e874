/*
 * Single shared provider that returns a MeasurementFlags held by a Lazy.
 */
package unnamed;

public final class CachedProvider implements ValueProvider6 {

    public static final CachedProvider INSTANCE = new CachedProvider();
    public final Lazy holder;

    public CachedProvider() {
        // One MeasurementFlags is created per provider and handed to the Lazy. Through INSTANCE,
        // that means one in practice.
        MeasurementFlags flags = new MeasurementFlags();
        this.holder = new Lazy(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) this.holder.value;
    }
}
