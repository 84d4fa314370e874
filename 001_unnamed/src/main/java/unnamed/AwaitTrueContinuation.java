/*
 * Wraps a Boolean supplier as a two-argument suspend lambda. invoke builds a fresh instance bound
 * to the given continuation and runs its body at once. The body rethrows a failed incoming result
 * and otherwise returns the supplier's current value. It has no suspension point, so each call
 * evaluates the supplier once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
   c = "com.lorsaza.gphone.base.coroutines.BlCoroutinesHelperKt$AwaitUntilTrue$3",
   f = "blCoroutinesHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AwaitTrueContinuation extends SuspendLambdaBase implements BinaryLambda {
   public final Supplier<Boolean> f;

   public AwaitTrueContinuation(Supplier<Boolean> f, Continuation<? super AwaitTrueContinuation> completion) {
      super(2, (Continuation)completion);
      this.f = f;
   }

   @Override
   public final Continuation create(Object b, Continuation a) {
      return new AwaitTrueContinuation(this.f, a);
   }

   @Override
   public final Object invokeSuspend(Object a) {
      ResultKt.throwOnFailure(a);
      return this.f.invoke();
   }

   @Override
   public final Object invoke(Object a, Object b) {
      CoroutineScope scope = (CoroutineScope)a;
      return ((AwaitTrueContinuation)this.create(scope, (Continuation)b)).invokeSuspend(Unit.INSTANCE);
   }
}
