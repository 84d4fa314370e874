/*
 * A suspend lambda that applies an activity result from the notification-permission request to the
 * owner's resultHolder. Result code -1 stores true, 0 stores false, and any other code leaves
 * resultHolder unchanged. invoke builds a fresh instance through create and runs it right away
 * with Unit. The body has no suspension point, so the holder is updated within that call.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
   c = "com.lorsaza.gphone.acc.wnd.CheckPostNotificationsPermission$m_oRequestNotyPermission$1$1",
   f = "CheckPostNotificationsPermission.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostNotificationResultContinuation extends SuspendLambdaBase implements BinaryLambda {
   public final ActivityResult result;
   public final CheckPostNotificationsPermission owner;

   @Override
   public final Object invokeSuspend(Object resultValue) {
      // A failed resume throws here, before resultHolder is touched.
      ResultKt.throwOnFailure(resultValue);
      // -1 is RESULT_OK, 0 is RESULT_CANCELED
      if (this.result.getResultCode() == -1) {
         this.owner.resultHolder.setValue(Boolean.TRUE);
      } else if (this.result.getResultCode() == 0) {
         this.owner.resultHolder.setValue(Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call yields a new instance that carries the same result and owner, bound to the given
      // completion.
      return new PostNotificationResultContinuation(this.result, this.owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      return ((PostNotificationResultContinuation)this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public PostNotificationResultContinuation(ActivityResult result, CheckPostNotificationsPermission owner, Continuation<? super PostNotificationResultContinuation> completion) {
      // Arity 2 matches the scope and completion pair taken by invoke.
      super(2, (Continuation) completion);
      this.result = result;
      this.owner = owner;
   }
}
