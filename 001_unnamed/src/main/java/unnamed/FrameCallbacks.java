/*
 * Two-method callback contract keyed by a long: obtainFrame returns an Action2, and submitFrame
 * takes a continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

public interface FrameCallbacks {
   Action2 obtainFrame(long t, Runnable frameCompassApi, CoroutineContext context);

   void submitFrame(long t, CancellableContinuationImpl continuation);
}
