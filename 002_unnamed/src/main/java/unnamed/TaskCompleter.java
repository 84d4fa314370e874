/*
 * Completes its own AsyncCall at most once with a result or an exception; the holder constructor
 * forwards another task's outcome through a ResultDispatcher callback.
 */
package unnamed;

public final class TaskCompleter {
   public final AsyncCall task = new AsyncCall();

   public TaskCompleter() {
   }

   public TaskCompleter(TaggedHolder holder) {
      ResultDispatcher dispatcher = new ResultDispatcher(this, (byte)9);
      TaggedDelegate delegate = new TaggedDelegate(holder, dispatcher);
      ((AsyncCall)holder.task).addCallback(Status2.DEFAULT, delegate);
   }

   public final boolean trySetException(Exception exception) {
      AsyncCall call = this.task;
      Checks.notNull(exception, "Exception must not be null");
      // The completed check and the writes share the lock so only one caller wins; listeners are
      // flushed after the lock is released, and later calls return false.
      synchronized (call.lock) {
         if (call.complete) {
            return false;
         }
         call.complete = true;
         call.exception = exception;
      }
      call.listeners.flush(call);
      return true;
   }

   public final void trySetResult(Object result) {
      this.task.trySetResult(result);
   }
}
