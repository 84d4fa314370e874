package unnamed;

@DebugMetadata(
   c = "com.lorsaza.gphone.base.coroutines.BlCoroutinesHelperKt$AwaitUntilTrue$3",
   f = "blCoroutinesHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AwaitTrueContinuation extends SuspendLambdaBase implements BinaryLambda {
   public final Supplier<Boolean> f;

   public AwaitTrueContinuation(Supplier<Boolean> f, Continuation2<? super AwaitTrueContinuation> completion) {
      super(2, (Continuation2)completion);
      this.f = f;
   }

   @Override
   public final Continuation2 create(Continuation2 a, Object b) {
      // The second argument is ignored; only the supplier and the new continuation are carried
      // over.
      return new AwaitTrueContinuation(this.f, a);
   }

   // Has no suspension point. It rethrows a failed result, then returns the supplier's value once.
   @Override
   public final Object invokeSuspend(Object a) {
      ResultKt.throwOnFailure(a);
      return this.f.invoke();
   }

   @Override
   public final Object invoke2(Object a, Object b) {
      CoroutineScope scope = (CoroutineScope)a;
      // Each call runs a fresh copy bound to the given continuation, so this instance is never run
      // itself.
      return ((AwaitTrueContinuation)this.create((Continuation2)b, scope)).invokeSuspend(UnitValue.INSTANCE);
   }
}
