/*
 * Runs a flow collection only between two chosen lifecycle events.
 */
package unnamed;

public final class LifecycleStateObserver implements StateChangeListener {

   public final LifecycleEvent startEvent;
   public final ErrorHolder2 jobHolder;
   public final ResultProvider handle;
   public final LifecycleEvent stopEvent;
   public final Continuation continuation;
   public final Flow flow;
   public final BinaryFunction collector;

   public LifecycleStateObserver(LifecycleEvent startEvent, ErrorHolder2 jobHolder, ResultProvider handle, LifecycleEvent stopEvent, Continuation continuation, Flow flow, BinaryFunction collector) {
      this.startEvent = startEvent;
      this.jobHolder = jobHolder;
      this.handle = handle;
      this.stopEvent = stopEvent;
      this.continuation = continuation;
      this.flow = flow;
      this.collector = collector;
   }

   @Override
   public final void onEvent(LifecycleOwner2 owner, LifecycleEvent event) {
      LifecycleEvent startEvent = this.startEvent;
      ErrorHolder2 jobHolder = this.jobHolder;
      // The start event launches a CollectorTask over the flow and collector and keeps the job in
      // jobHolder. It returns early, so if the start event were ON_DESTROY the continuation would
      // not resume.
      if (event == startEvent) {
         BinaryFunction collector = this.collector;
         CollectorTask task = new CollectorTask(this.flow, collector, null, (byte) 6);
         jobHolder.job = CoroutineLauncher.launch(this.handle, null, 0, task, 3);
         return;
      }
      // The stop event cancels the running job, if any. Clearing jobHolder lets a later start
      // launch a fresh job and keeps a repeated stop from cancelling again.
      if (event == this.stopEvent) {
         CoroutineJob job = (CoroutineJob) jobHolder.job;
         if (job != null) {
            job.cancel(null);
         }

         jobHolder.job = null;
      }

      // Destruction resumes the waiting continuation with unit, which ends the wait for the whole
      // observation.
      if (event == LifecycleEvent.ON_DESTROY) {
         this.continuation.resumeWith(KotlinUnit.INSTANCE);
      }
   }
}
