/*
 * Runs as a two-argument coroutine body that either tracks a tag or destroys a service, but only
 * if that service is still active on the same start id captured at creation. create copies every
 * captured value into a fresh instance bound to a new completion, and invoke makes such a copy and
 * runs its body at once. Every path returns unit.
 */
package unnamed;

public final class DelayedDestroyCoroutine extends LambdaBase implements BinaryFunction {
   public final ServiceHandle service;
   public final int startId;
   public final AppOpenAdManager checker;
   public final BaseApplication request;
   public final String tag;

   public DelayedDestroyCoroutine(ServiceHandle service, int startId, AppOpenAdManager checker, BaseApplication request, String tag, Continuation3 completion) {
      super(2, completion);
      this.service = service;
      this.startId = startId;
      this.checker = checker;
      this.request = request;
      this.tag = tag;
   }

   @Override
   public final Continuation3 create(Continuation3 completion, Object value) {
      BaseApplication request = this.request;
      String tag = this.tag;
      return new DelayedDestroyCoroutine(this.service, this.startId, this.checker, request, tag, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResultProvider provider = (ResultProvider)scope;
      // Works on a new copy rather than this instance, so this object's state is never changed by
      // a run.
      DelayedDestroyCoroutine coroutine = (DelayedDestroyCoroutine)this.create((Continuation3)completion, provider);
      KotlinUnit unit = KotlinUnit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed result before any service state is read.
      ResultUtils.throwOnFailure(result);
      ServiceHandle service = this.service;
      boolean active = service.active;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      // The startId check makes a body created for an earlier start do nothing once the service
      // has moved on to a different id.
      if(active && service.currentId == this.startId) {
         // When both checks pass, the tag is tracked and the service is left running. Otherwise
         // the service is destroyed.
         if(this.checker.canShowAds() && ConsentUtils.hasValidConsent()) {
            Defaults14.instance.trackTag(this.tag);
            return unit;
         }
         service.destroy();
      }

      return unit;
   }
}
