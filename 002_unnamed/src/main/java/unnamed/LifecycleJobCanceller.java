/*
 * Cancels a job when its lifecycle is destroyed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleJobCanceller implements StateChangeListener, ResultProvider {
   public final LifecycleSource lifecycle;
   public final CoroutineContext job;

   public LifecycleJobCanceller(LifecycleSource lifecycle, CoroutineContext job) {
      this.lifecycle = lifecycle;
      this.job = job;
      // Covers construction after destruction, where no later event would arrive to trigger the
      // cancel.
      if (((LifecycleRegistry) lifecycle).state == LifecycleState.DESTROYED) {
         CoroutineDelayer.cancelJob(job, null);
      }
   }

   @Override
   public final void onEvent(LifecycleOwner2 owner, LifecycleEvent event) {
      LifecycleSource lifecycle = this.lifecycle;
      // Removes itself before cancelling, so later events do not cancel the job again.
      if (((LifecycleRegistry) lifecycle).state.compareTo(LifecycleState.DESTROYED) <= 0) {
         lifecycle.removeObserver(this);
         CoroutineDelayer.cancelJob(this.job, null);
      }
   }

   @Override
   public final CoroutineContext getJob() {
      return this.job;
   }
}
