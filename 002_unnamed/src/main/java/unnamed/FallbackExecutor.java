/*
 * Runs commands on a delegate executor and passes any RejectedExecutionException to a fallback
 * object instead of letting it propagate. The constructor used sets a kind tag that decides
 * whether the fallback is treated as a CancellableOperation or as an ExceptionHandler. Exceptions
 * other than rejection pass through unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
   /**
    * Set to 0 by the CancellableOperation constructor and 1 by the ExceptionHandler one; execute
    * casts fallback according to this tag, so the two always match.
    */
   public final byte kind;
   public final Executor delegate;
   public final Object fallback;

   public FallbackExecutor(Executor delegate, CancellableOperation fallback) {
      super();
      this.kind = 0;
      this.delegate = delegate;
      this.fallback = fallback;
   }

   public FallbackExecutor(ExceptionHandler handler, Executor delegate) {
      super();
      this.kind = 1;
      this.fallback = handler;
      this.delegate = delegate;
   }

   @Override
   public void execute(Runnable command) {
      int i = 0x49110000 ^ 0xfffffffa;
      switch (kind) {
         case 0:
            try {
               this.delegate.execute(command);
            } catch (RejectedExecutionException ex) {
               ((CancellableOperation) this.fallback).fail(ex);
            }
            break;
         // Any kind other than 0 treats fallback as an ExceptionHandler.
         default:
            try {
               this.delegate.execute(command);
            } catch (RejectedExecutionException ex) {
               ((ExceptionHandler) this.fallback).handle(ex);
            }
      }
   }
}
