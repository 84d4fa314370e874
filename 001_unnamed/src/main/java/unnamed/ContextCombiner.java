/*
 * Folds one element into an accumulated coroutine context. Any existing element with the same key
 * is replaced, and a continuation interceptor, if present, is kept as the outermost entry of the
 * chain.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// 把左右 CoroutineContext 组合成一个结果 CoroutineContext
public final class ContextCombiner implements BinaryLambda {
    @Override
    public final Object invoke(final Object left, final Object right) {
        var acc = (CoroutineContext) left;
        var element = (CoroutineContext.Element) right;
        var minusKey = acc.minusKey(element.getKey());
        // Nothing else remains after removing the old entry, so the element alone is the result.
        if (minusKey == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        var interceptorKey = ContinuationInterceptor.Key;
        var continuationInterceptor = minusKey.get(interceptorKey);
        if (continuationInterceptor == null) {
            return new CombinedContext(minusKey, element);
        }
        var removed = minusKey.minusKey(interceptorKey);
        if (removed == EmptyCoroutineContext.INSTANCE) {
            return new CombinedContext(element, continuationInterceptor);
        }
        // For example, if acc holds job J and interceptor D and the element is N, removed is J and
        // the result is ((J, N), D).
        return new CombinedContext(new CombinedContext(removed, element), continuationInterceptor);
    }
}
