package unnamed;

import android.os.Looper;

public class MainHandler {
   public final AsyncMessageHandler handler;

   public MainHandler(boolean async) {
      // Tasks always run on the main looper, whatever thread posts them.
      this.handler = new AsyncMessageHandler(Looper.getMainLooper(), async);
   }

   public final boolean postDelayed(Runnable task, long delayMillis) {
      return this.handler.postDelayed(task, delayMillis);
   }

   public final boolean post(Runnable task) {
      // Posting is simply a delayed post with zero delay.
      return this.postDelayed(task, 0L);
   }

   /**
    * Runs the task on the main looper: it is posted, so it runs after the caller returns.
    */
   public final void execute(Runnable task) {
      this.post(task);
   }

   public final void removeCallbacks(Runnable runnable) {
      this.handler.removeCallbacks(runnable);
   }
}
