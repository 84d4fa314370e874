/*
 * Coroutine base that accepts only a null completion or one whose context is
 * EmptyCoroutineContext.INSTANCE, and always reports that empty context.
 */
package unnamed;

public abstract class RestrictedCoroutine extends BaseRestrictedCoroutine {
   public RestrictedCoroutine(Continuation3 completion) {
      super(completion);
      if (completion == null || completion.getContext() == EmptyCoroutineContext.INSTANCE) {
         return;
      }

      SwitchDispatcher.throwIllegal("Coroutines with restricted suspension must have EmptyCoroutineContext");
      // If throwIllegal returns, throw null raises NullPointerException, so construction cannot
      // finish.
      throw null;
   }

   @Override
    public final CancellableJob getContext() {
      int unused = -67081881;
      return EmptyCoroutineContext.INSTANCE;
   }
}
