/*
 * Builds a single QrStore when the class loads and wraps it in a LazyHolder; get casts the
 * holder's value to QrStore.
 */
package unnamed;

public final class LazyQrHolder implements LazySupplier {
    public static final LazyQrHolder INSTANCE = new LazyQrHolder();
    public final LazyHolder holder;

    public LazyQrHolder() {
        QrStore store = new QrStore();
        this.holder = new LazyHolder(store);
    }

    @Override
    public final Object get() {
        return (QrStore) this.holder.value;
    }
}
