/*
 * Combines two listeners into one object: result events go only to first and stop events only to
 * second, with no shared state or ordering between them.
 */
package unnamed;

public final class DualListener implements ResultCallback10, StopCallback {
   public final ResultCallback10 first;
   public final StopCallback second;

   public DualListener(ResultCallback10 listener1, StopCallback listener2) {
      this.first = listener1;
      this.second = listener2;
   }

   @Override
   public final void onResult(CallbackRegistry data) {
      this.first.onResult(data);
   }

   @Override
   public final void onStop(ClickAction transition) {
      this.second.onStop(transition);
   }
}
