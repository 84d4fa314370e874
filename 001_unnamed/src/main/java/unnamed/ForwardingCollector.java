package unnamed;

/**
 * Waiter that passes the segment and index of its cancellation slot straight to the downstream
 * continuation.
 */
public final class ForwardingCollector<E> implements Waiter {
   public final CancellableContinuation2<ReceiveResult<? extends E>> downstream;

   public ForwardingCollector(CancellableContinuation2<? super ReceiveResult<? extends E>> continuation) {
      super();
      this.downstream = (CancellableContinuation2<ReceiveResult<? extends E>>)continuation;
   }

   @Override
   public final void invokeOnCancellation(RefCountedSegment<?> segment, int index) {
      this.downstream.invokeOnCancellation(segment, index);
   }
}
