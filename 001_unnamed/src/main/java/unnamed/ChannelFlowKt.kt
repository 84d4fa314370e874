/*
 * Suspends a producer coroutine until its channel closes, then runs the cleanup block in finally,
 * so it also runs on cancellation; calls from any job other than the producer itself are rejected.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

suspend fun awaitClose2(producerScope: ProducerScope<*>, block: Function0<Unit?>) {
    if (coroutineContext[Job] !== producerScope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    } else {
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                producerScope.invokeOnClose(ChannelCallback(continuation))
            }
        } finally {
            block.invoke()
        }
    }
}
