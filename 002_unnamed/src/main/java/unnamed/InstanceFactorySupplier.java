/*
 * Singleton supplier whose one InstanceFactory is created along with the instance and kept in a
 * ValueHolder; get returns the holder's value each time.
 */
package unnamed;

public final class InstanceFactorySupplier implements ValueProvider6 {
    public static final InstanceFactorySupplier INSTANCE = new InstanceFactorySupplier();
    public final ValueHolder lazyValue = new ValueHolder(new InstanceFactory());

    @Override
    public final Object get() {
        return (InstanceFactory) this.lazyValue.value;
    }
}
