package unnamed;

public final class MemoizingSupplier2 implements ValueProvider5 {

    public final LockObject lock = new LockObject();
    public volatile ValueProvider5 delegate;
    public Object cachedValue;

    public MemoizingSupplier2(ValueProvider5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object delegate_ = delegate;
        return HashCombiner.combine(
            ')',
            "Suppliers.memoize(",
            ((delegate_ == null) ?
            HashCombiner.combine('>', "<supplier that returned ", String.valueOf(cachedValue)) :
            delegate_).toString()
        );
    }

    @Override
    public final Object getValue() {
        if (delegate != null) {
            synchronized (lock) {
                if (delegate != null) {
                    Object local = delegate.getValue();
                    cachedValue = local;
                    delegate = null;
                    return local;
                }
            }
        }
        return cachedValue;
    }
}
