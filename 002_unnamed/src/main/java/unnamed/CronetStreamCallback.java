/*
 * Relays Cronet bidirectional-stream callbacks to the callback held in a shared CronetStreamState,
 * after checking each stream with verifyStream. Writes queued in pendingWrites are sent on each
 * stream that becomes ready, and completions are mapped back to their queued entry so the outer
 * callback sees each entry once. All list, set and map access here goes through state.lock.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.UrlResponseInfo;

public final class CronetStreamCallback extends CronetStreamAdapter {
   public final CronetStreamState state;

   @Override
   public void onWriteCompleted(final BidirectionalStream stream, UrlResponseInfo info, ByteBuffer buffer, boolean endOfStream) {
      CronetStreamState.verifyStream(this.state, stream);
      final CronetStreamState current = this.state;
      ByteBuffer completed;
      synchronized (current.lock) {
         // writeBuffers maps each duplicate written in onStreamReady back to its FramedBuffers
         // entry; a buffer not found there is reported unchanged.
         FramedBuffers framed = (FramedBuffers) current.writeBuffers.remove(buffer);
         if (framed == null) {
            completed = buffer;
         } else {
            // One entry may be written on several streams, so only its first completion passes and
            // later ones are dropped.
            if (current.completedWrites.contains(framed)) {
               return;
            }

            current.completedWrites.add(framed);
            completed = framed.header;
         }
      }

      ((Buffer)completed).position(completed.limit());
      // The reported buffer has just had its position moved to its limit, showing all its bytes as
      // consumed.
      this.state.callback.onWriteCompleted(this.state, info, completed, endOfStream);
   }

   @Override
   public void onResponseHeadersReceived(final BidirectionalStream stream, UrlResponseInfo info) {
      CronetStreamState.verifyStream(this.state, stream);

      CronetStreamState current;
      while(true) {
         current = this.state;
         // Only the first stream to deliver headers wins this compare-and-set and is recorded and
         // attached; a failed set means activeStream is already non-null, so the check below ends
         // the loop.
         if (current.activeStream.compareAndSet((BidirectionalStream)null, stream)) {
            synchronized (current.lock) {
               current.streams.add(stream);
            }

            CronetStreamState.attachStream(this.state, stream);
            break;
         }

         if (current.activeStream.get() != null && this.state.activeStream.get() != null) {
            break;
         }
      }

      super.onResponseHeadersReceived(stream, info);
   }

   @Override
   public void onStreamReady(final BidirectionalStream stream) {
      CronetStreamState.verifyStream(this.state, stream);
      CronetStreamState current = this.state;
      synchronized (current.lock) {
         current.streams.add(stream);
         Iterator pending = current.pendingWrites.iterator();

         while (true) {
            if (!pending.hasNext()) {
               break;
            }

            FramedBuffers framed = (FramedBuffers) pending.next();
            // duplicate shares the bytes but has its own position, so Cronet consuming it leaves
            // framed.body intact for later streams.
            ByteBuffer body = framed.body.duplicate();
            current.writeBuffers.put(body, framed);
            stream.write(body, framed.endOfStream);
         }
      }

      stream.flush();
      // readyNotified lets the outer onStreamReady fire only for the first ready stream.
      if (this.state.readyNotified.compareAndSet(false, true)) {
         this.state.callback.onStreamReady(this.state);
      }
   }

   public CronetStreamCallback(final CronetStreamState state) {
      super(state);
      this.state = state;
      int unused = 0xffffd3a5 ^ 0x1db60000;
   }
}
