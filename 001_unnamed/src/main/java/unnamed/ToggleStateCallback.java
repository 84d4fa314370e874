/*
 * Copies the two booleans from a size result into AtomicBooleans supplied by the caller, then sets
 * received. Because received is set last, a thread that sees it as true also sees both values
 * written before it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ToggleStateCallback implements AppCacheScanner.SizeResultCallback {
   public final AtomicBoolean firstFlag;
   public final AtomicBoolean secondFlag;
   public final AtomicBoolean received;

   public ToggleStateCallback(AtomicBoolean firstFlag, AtomicBoolean secondFlag, AtomicBoolean received) {
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.received = received;
   }

   @Override
   public final void onResult(boolean first, boolean second) {
      this.firstFlag.set(first);
      this.secondFlag.set(second);
      this.received.set(true);
   }
}
