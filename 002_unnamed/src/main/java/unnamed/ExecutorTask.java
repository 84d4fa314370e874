/*
 * Pairs a Runnable with the Executor that runs it, plus a mutable next link for chaining; EMPTY
 * holds neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
   public static final ExecutorTask EMPTY = new ExecutorTask(null, null);
   public final Executor executor;
   public ExecutorTask next;
   public final Runnable runnable;

   public ExecutorTask(Runnable runnable, Executor executor) {
      this.runnable = runnable;
      this.executor = executor;
   }
}
