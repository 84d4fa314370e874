/*
 * Adapts a cancellable continuation waiting for a channel result to the coroutine Waiter
 * interface, passing each cancellation-handler registration, with its segment and index, straight
 * to that continuation.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.Segment;

public final class ForwardingCollector<E> implements Waiter {
   public final CancellableContinuationImpl<ChannelResult<? extends E>> downstream;

   public ForwardingCollector(CancellableContinuationImpl<? super ChannelResult<? extends E>> continuation) {
      super();
      // The unchecked cast only changes the static type; the same continuation object is stored.
      this.downstream = (CancellableContinuationImpl<ChannelResult<? extends E>>)continuation;
   }

   @Override
   public final void invokeOnCancellation(Segment<?> segment, int index) {
      this.downstream.invokeOnCancellation(segment, index);
   }
}
