package unnamed;

public final class CoroutineScopeImpl implements ResultProvider {
    public final CancellableJob coroutineContext;

    public CoroutineScopeImpl(CancellableJob coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }

    @Override
    public final CancellableJob provide() {
        return this.coroutineContext;
    }
}
