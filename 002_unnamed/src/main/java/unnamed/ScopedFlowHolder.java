/*
 * Task that builds a BackEventOwner over a TaskDispatcher for the given registry and attaches
 * itself to it during construction. Stopping the task does nothing.
 */
package unnamed;

public final class ScopedFlowHolder extends AbstractTask {
   public final BackEventOwner flow;

   public ScopedFlowHolder(BackInvokedRegistry registry) {
      BackEventOwner scopedFlow = new BackEventOwner(new TaskDispatcher(registry, (byte) 17));
      scopedFlow.attach(this);
      this.flow = scopedFlow;
   }

   @Override
   public final void onStop(boolean cancelled) {
   }
}
