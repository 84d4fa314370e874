/*
 * A task with a fixed timeout and an id taken from a shared atomic counter. onFinish does nothing.
 */
package unnamed;

public class TimedTask extends TaskBase {
   public final long timeoutMillis;

   public TimedTask(long timeoutMillis, long delayMillis, String label, TaskOwner owner) {
      // incrementAndGet gives each task a distinct id, even across threads.
      super(owner.taskContext, IdCounter.nextId.incrementAndGet());
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final void onFinish() {
   }
}
