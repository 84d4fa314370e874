/*
 * Continuation that decides once, through an atomic field, whether a result is delivered directly
 * or forwarded to the intercepted delegate. The static block resolves the field's Unsafe offset
 * before any resume runs. resumeWith simply forwards to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class SafeContinuation extends ContinuationBase2 {
   private volatile int _decision$volatile;

   public SafeContinuation(Continuation delegate, CoroutineContext context) {
      super(delegate, context);

   }

   @Override
   public final void resume(Object data) {
      // decision: 0 = undecided, 1 = suspended, 2 = resumed
      while(true) {
         // A volatile read so that the state set by another thread is seen.
         final int local = UnsafeHolder.UNSAFE.getIntVolatile(this, stateOffset);

         if (local == 0) {
            // If the swap fails, another thread changed the state, so the loop reads it again.
            if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, stateOffset, 0, 2)) {
               return;
            }
         } else if (local == 1) {
            // The suspended state is the only case that leaves the loop and resumes the delegate.
            break;
         } else {
            CoroutineErrors.error("Already resumed");
            return;
         }
      }
      // The delegate is intercepted before the recovered result is passed on cancellably.
      AsyncUtils.resumeCancellable(Delays.intercepted(this.delegate), ComposeHelper.recoverResult(data));
   }

   @Override
   public final void resumeWith(Object data) {
      this.resume(data);
   }

   static {
      // Looks up the field offset by name, so renaming _decision$volatile makes class
      // initialization fail.
      final long offset;
      try {
         offset = UnsafeHolder.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
      stateOffset = offset;
   }

   public static final long stateOffset;

   // rethrows any throwable without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
