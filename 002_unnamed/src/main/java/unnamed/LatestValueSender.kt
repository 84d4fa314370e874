/*
 * Acts as a coroutine context element that pushes requests into a channel and keeps at most one
 * sender suspended at a time, holding that sender in a shared atomic reference.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine

class LatestValueSender(
  val pending: AtomicReference<CancellableContinuation<*>?>,
  val channel: SendChannel<Request>,
) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*>
    get() = OutputPrefixKind.KEY

  // Only the latest caller stays suspended; the previous one is cancelled.
  suspend fun send(value: Request): Nothing =
    suspendCancellableCoroutine { continuation ->
      continuation.invokeOnCancellation(ChannelHandler(channel, 2.toByte()))
      // getAndSet swaps in the new continuation atomically, so concurrent callers cannot both
      // remain pending.
      pending.getAndSet(continuation)?.cancel(null)
      // trySend never suspends; because the function returns Nothing, the caller can only leave by
      // cancellation.
      channel.trySend(value)
    }
}
