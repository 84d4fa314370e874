/*
 * Passes each delivered scope to handler and then closes that scope; handler must be set before
 * onResult runs.
 */
package unnamed;

public final class HandlerSubscriber extends BaseEvent implements ResultCallback2 {
   public ObjectFunction handler;

   @Override
   public final void onResult(DrawScope2 scope) {
      this.handler.invoke(scope);
      scope.close();
   }
}
