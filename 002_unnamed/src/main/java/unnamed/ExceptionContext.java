/*
 * Coroutine context wrapper that pairs a delegate context with a throwable. fold, get, minusKey
 * and plus all forward to the delegate unchanged, so minusKey and plus return the delegate's own
 * result, which no longer carries originalException.
 */
package unnamed;

public final class ExceptionContext implements CoroutineContext2 {
    public final CoroutineContext2 delegate;
    public final Throwable originalException;

    public ExceptionContext(CoroutineContext2 coroutineContext2, Throwable originalException) {
        this.delegate = coroutineContext2;
        this.originalException = originalException;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final LookupKeyed get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        return this.delegate.plus(context);
    }
}
