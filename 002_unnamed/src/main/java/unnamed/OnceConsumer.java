/*
 * Wraps an Observer behind an AtomicBoolean gate and counts as equal to any wrapper of the same
 * Observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceConsumer implements Observer {

   public final Observer delegate;
   public final AtomicBoolean pending;

   public OnceConsumer(Observer observer) {
      this.delegate = observer;
      // Starts cleared, so accept forwards nothing until pending is set to true.
      this.pending = new AtomicBoolean(false);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality holds against another wrapper of the same delegate or against the delegate
      // itself, and both tests compare by identity.
      Observer observer = this.delegate;
      boolean result;
      if (other instanceof OnceConsumer) {
         result = ((OnceConsumer)other).delegate == observer;
      } else if (other instanceof Observer) {
         result = other == observer;
      } else {
         result = false;
      }
      return result;
   }

   // Forwards the message only while the flag is set, clearing it atomically.
   @Override
   public final void accept(Object message) {
      if (this.pending.compareAndSet(true, false)) {
         this.delegate.accept(message);
      }
   }
}
