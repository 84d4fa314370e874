/*
 * Wraps a Cronet NetworkQualityRttListener so that RTT observations, the executor, hashing and
 * equality all come from the wrapped listener. Two wrappers around equal delegates compare equal
 * and hash alike, so a fresh wrapper built around the same listener matches one already stored in
 * a hash-based collection.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.NetworkQualityRttListener;

public final class DelegatingRttListener extends NetworkQualityRttListener {
   public final NetworkQualityRttListener delegate;

   public DelegatingRttListener(NetworkQualityRttListener listener) {
      // The superclass constructor needs an executor, so the delegate's executor is passed up
      // front, while getExecutor still asks the delegate on every call.
      super(listener.getExecutor());
      this.delegate = listener;
   }

   @Override
   public final void onRttObservation(int rttMs, long whenMs, int source) {
      this.delegate.onRttObservation(rttMs, whenMs, source);
   }

   @Override
   public final Executor getExecutor() {
      return this.delegate.getExecutor();
   }

   @Override
   public final int hashCode() {
      return this.delegate.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      }
      if (other instanceof DelegatingRttListener) {
         NetworkQualityRttListener otherDelegate = ((DelegatingRttListener)other).delegate;
         return this.delegate.equals(otherDelegate);
      }
      return false;
   }
}
