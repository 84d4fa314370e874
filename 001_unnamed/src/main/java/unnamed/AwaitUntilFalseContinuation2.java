/*
 * A two-argument suspend lambda whose only step evaluates a stored boolean supplier and returns
 * what it gives. invoke builds a fresh instance through create, bound to the given completion,
 * then runs invokeSuspend with Unit straight away. The body has no suspension point, so the
 * supplier's answer comes back within that single call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
   c = "com.lorsaza.gphone.base.coroutines.BlCoroutinesHelperKt$AwaitUntilFalse$3",
   f = "blCoroutinesHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AwaitUntilFalseContinuation2 extends SuspendLambdaBase implements BinaryLambda {
   public final Supplier<Boolean> condition;

   @Override
   public final Object invokeSuspend(Object resultValue) {
      // Rethrows when the resumed result holds a failure, so the condition is never evaluated
      // after an error.
      ResultKt.throwOnFailure(resultValue);
      return this.condition.invoke();
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AwaitUntilFalseContinuation2(this.condition, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((AwaitUntilFalseContinuation2)this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public AwaitUntilFalseContinuation2(Supplier<Boolean> condition, Continuation<? super AwaitUntilFalseContinuation2> completion) {
      // Arity 2 matches the scope and completion pair that invoke receives.
      super(2, (Continuation) completion);
      this.condition = condition;
   }
}
