/*
 * Three coroutine bodies share one class, chosen by kind. create copies kind and target onto a
 * fresh instance bound to the new continuation. invoke builds such an instance and runs its
 * invokeSuspend at once. Kinds 0 and 1 only rethrow a failed result, while kind 2 also flushes the
 * target.
 */
package unnamed;

public final class SuspendLambda3 extends LambdaBase implements TwoArgFunction {

   public final byte kind;

   public final DispatchUtils target;

   public SuspendLambda3(DispatchUtils dispatchUtils, Continuation2 continuation2, byte b) {
      this.kind = b;
      this.target = dispatchUtils;
      super(2, continuation2);
      int i = 0xffff7fee ^ 0x62a0059d;
   }

   @Override
   public final Continuation2 create(Continuation2 continuation2, Object obj) {
      byte b = this.kind;
      DispatchUtils dispatchUtils = this.target;
      switch (b) {
         case 0:
            return new SuspendLambda3(dispatchUtils, continuation2, (byte) 0);
         case 1:
            return new SuspendLambda3(dispatchUtils, continuation2, (byte) 1);
         default:
            return new SuspendLambda3(dispatchUtils, continuation2, (byte) 2);
      }
   }

   /**
    * Always returns VoidResult.INSTANCE whatever invokeSuspend returns; the scope argument goes to
    * create, which does not use it.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      byte b = this.kind;
      VoidResult unit = VoidResult.INSTANCE;
      ScopeHandle coroutineScope = (ScopeHandle) obj;
      Continuation2 continuation2 = (Continuation2) obj2;
      switch (b) {
         case 0:
            ((SuspendLambda3) create(continuation2, coroutineScope)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SuspendLambda3) create(continuation2, coroutineScope)).invokeSuspend(unit);
            return unit;
         default:
            ((SuspendLambda3) create(continuation2, coroutineScope)).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      byte b = this.kind;
      VoidResult unit = VoidResult.INSTANCE;
      switch (b) {
         case 0:
            ResultUtils.throwOnFailure(obj);
            return unit;
         case 1:
            ResultUtils.throwOnFailure(obj);
            return unit;
         default:
            ResultUtils.throwOnFailure(obj);
            // The flush runs only after throwOnFailure, so a failed result skips it.
            this.target.flush();
            return unit;
      }
   }
}
