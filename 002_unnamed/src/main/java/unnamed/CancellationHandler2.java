/*
 * Cancellation listener whose kind byte decides how target is treated when the CancellationSignal
 * fires.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandler2 implements CancellationSignal.OnCancelListener {
   public final byte kind;
   public final Object target;

   public CancellationHandler2(Object target, byte kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         // Kind 0 treats target as a CoroutineJob and cancels it with a null cause.
         case 0:
            ((CoroutineJob)target).cancel(null);
            break;
         default:
            Logger2 logger = (Logger2)target;
            // Other kinds treat target as a Logger2; a null logger or null registry skips the
            // matching step.
            if (logger != null) {
               Registry registry = logger.registry;
               if (registry != null) {
                  registry.remove(Constants2.CANCELLED);
               }

               // The registry field is read again after the removal, and CANCELLED is then added
               // back so it ends up in the registry.
               registry = logger.registry;
               if (registry != null) {
                  registry.add(Constants2.CANCELLED);
               }

               return;
            }
      }

   }
}
