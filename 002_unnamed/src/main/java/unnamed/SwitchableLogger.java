/*
 * Forwards every logging call to whichever BaseLogger is currently held in an atomic reference,
 * starting with DefaultLogger.INSTANCE, so replacing the reference redirects all later calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class SwitchableLogger extends BaseLogger {
   public static final SwitchableLogger INSTANCE = new SwitchableLogger(DefaultLogger.INSTANCE);
   public final AtomicReference delegate;

   public SwitchableLogger(DefaultLogger initial) {
      // Each method reads the reference anew on every call rather than caching it, so a
      // replacement takes effect on the very next call; a stored object that is not a BaseLogger
      // fails the cast.
      this.delegate = new AtomicReference(initial);
   }

   @Override
   public final void log(String message, Level level, boolean flag) {
      ((BaseLogger)this.delegate.get()).log(message, level, flag);
   }

   @Override
   public final CollectionArrays getOutput() {
      return ((BaseLogger)this.delegate.get()).getOutput();
   }

   @Override
   public final KeyHolder getKeyHolder() {
      return ((BaseLogger)this.delegate.get()).getKeyHolder();
   }
}
