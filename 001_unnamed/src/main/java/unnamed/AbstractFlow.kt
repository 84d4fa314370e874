/*
 * Wraps each collector in a SafeCollector bound to the collecting coroutine's context, lets the
 * subclass emit into it through flowCollect, then releases that collector's intercepted
 * continuation.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

@InternalCoroutinesApi
public abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            flowCollect(safeCollector)
        } finally {
            // Sits in finally so the release also happens when flowCollect throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Emits this flow's values into the given safe collector.
     */
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)
}
