/*
 * BiConsumer that runs a ResultConsumer on the given Executor by wrapping it, with the stored
 * event, in a DispatchRunnable of kind 18.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

public final class ExecutorDispatcher implements BiConsumer {
   public final Event event;


   public ExecutorDispatcher(Event event) {
      super();
      this.event = event;
   }

   @Override
   public final void accept(Object block, Object executor) {
      ResultConsumer consumer = (ResultConsumer)block;
      ((Executor)executor).execute(new DispatchRunnable(consumer, event, (byte)18));
   }
}
