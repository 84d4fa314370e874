package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Waiter that passes the segment and index of its cancellation slot straight to the downstream
 * continuation.
 */
public final class ForwardingCollector<E> implements Waiter {
   public final CancellableContinuationImpl<ReceiveResult<? extends E>> downstream;

   public ForwardingCollector(CancellableContinuationImpl<? super ReceiveResult<? extends E>> continuation) {
      super();
      this.downstream = (CancellableContinuationImpl<ReceiveResult<? extends E>>)continuation;
   }

   @Override
   public final void invokeOnCancellation(RefCountedSegment<?> segment, int index) {
      this.downstream.invokeOnCancellation(segment, index);
   }
}
