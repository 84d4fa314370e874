/*
 * Builds a single QsStore when the class loads and wraps it in a LazyHolder; get casts the
 * holder's value to QsStore.
 */
package unnamed;

public final class LazyQsHolder implements LazySupplier {
    public static final LazyQsHolder INSTANCE = new LazyQsHolder();
    public final LazyHolder holder;

    public LazyQsHolder() {
        QsStore store = new QsStore();
        this.holder = new LazyHolder(store);
    }

    @Override
    public final Object get() {
        return (QsStore) this.holder.value;
    }
}
