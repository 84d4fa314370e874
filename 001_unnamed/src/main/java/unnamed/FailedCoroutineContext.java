/*
 * A CoroutineContext that forwards all four operations to delegate unchanged while also carrying a
 * Throwable in error. Because plus and minusKey return the delegate's own results, contexts
 * derived from this one no longer carry error.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class FailedCoroutineContext implements CoroutineContext {
    public final CoroutineContext delegate;
    /**
     * None of the four overrides reads this field; only code that holds this exact object can
     * reach it.
     */
    public final Throwable error;

    public FailedCoroutineContext(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.error = th;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> binaryLambda) {
        return this.delegate.fold(r, binaryLambda);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.delegate.plus(coroutineContext);
    }
}
