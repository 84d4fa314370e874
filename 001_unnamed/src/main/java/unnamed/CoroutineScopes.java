/*
 * Small helpers for coroutine scopes that look up the context element stored under Callback2.Key
 * and act on it. cancelScope forwards cancellation to it, isScopeActive reads its state, newScope
 * wraps a context in a ContextScope, and withScope starts a block under a completion wrapper built
 * from the caller's continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopes {
   public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
      // The element under Callback2.Key is the scope's job; a scope without one cannot be
      // cancelled and gets an IllegalStateException naming the scope.
      Callback2 job = scope.getCoroutineContext().get(Callback2.Key.INSTANCE);
      if (job != null) {
         job.cancel(cause);
      } else {
         throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
      }
   }

   public static final ContextScope newScope(CoroutineContext context) {
      // Only a context with nothing under Callback2.Key is extended, with Defaults.dispatcher(); a
      // context that already has that element is used unchanged.
      if (context.get(Callback2.Key.INSTANCE) == null) {
         context = context.plus(Defaults.dispatcher());
      }

      return new ContextScope(context);
   }

   public static final boolean isScopeActive(CoroutineScope scope) {
      Callback2 job = scope.getCoroutineContext().get(Callback2.Key.INSTANCE);
      // A scope with no job element is reported as active.
      return job != null ? job.isActive() : true;
   }

   public static final <R> Object withScope(BinaryLambda<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block,
         Continuation<? super R> continuation) {
      // The wrapper takes the caller's continuation and its context, so the block runs in that
      // context, and it serves as both receiver and completion for the start call.
      ContinuationWrapper completion = new ContinuationWrapper<>(continuation, continuation.getContext());
      return CoroutineStarter.start(completion, true, completion, block);
   }
}
