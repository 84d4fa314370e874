/*
 * Keeps a buffer of pending requests, each wrapping a continuation, and finishes them in bulk:
 * cancelAll cancels every one, and resumeAll resumes every one with Unit. The constructor picks
 * the buffer's element type from kind, ChannelSlot for 1 and BoundsRequest for any other value,
 * each starting with room for 16.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestTracker {
   
   public RequestTracker(byte kind) {
      switch (kind) {
         default:
            requests = new ObjectArrayBuffer(new BoundsRequest[16]);
            break;
         case 1:
            requests = new ObjectArrayBuffer(new ChannelSlot[16]);
            break;
      }
       
   }

   public final void cancelAll(CancellationException e) {
      ObjectArrayBuffer buffer = this.requests;
      int size = buffer.size;
      // Continuations are copied out before any cancel runs, so the loop is unaffected if
      // cancelling removes entries; afterwards the buffer must be empty.
      CancellableRequest[] requestCopy = new CancellableRequest[size];

      for(int i = 0; i < size; ++i) {
         BoundsRequest request = (BoundsRequest)buffer.elements[i];
      	requestCopy[i]  = request.continuation;
      } 
      
      for(int i = 0; i < requestCopy.length; ++i) {
         requestCopy[i].cancel(e);
      }

      if (this.requests.size != 0) {
         Util.fail("uncancelled requests present");
      }

   }

   public final void resumeAll() {
      ObjectArrayBuffer buffer = this.requests;
      IntRange indices = Numbers.rangeOf(0, buffer.size);
      int first = indices.first;
      int last = indices.last;
      if (first <= last) {
         do {
            BoundsRequest request = (BoundsRequest)buffer.elements[first];
            Unit unit = Unit.instance;
            request.continuation.resumeWith(unit);
            if (first == last) {
               break;
            }

            ++first;
         } while(true);
      }

      buffer.clear();
   }

   public final ObjectArrayBuffer requests;
}
