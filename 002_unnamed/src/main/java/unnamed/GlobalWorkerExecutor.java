/*
 * Singleton that hands out one shared handler running on a background HandlerThread. The thread
 * and handler are created once, in the static initializer.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class GlobalWorkerExecutor implements DelayedMessenger {
   public static final GlobalWorkerExecutor INSTANCE = new GlobalWorkerExecutor();
   public static final AsyncView workerHandler;

   @Override
   public final AsyncView getHandler() {
      return workerHandler;
   }

   @Override
   public final boolean sendDelayedMessage(final WorkerMessage msgWhat, final Object obj, long delayMillis) {
      throw null;
   }

   static {
      WorkerSettings settings = WorkerDefaults.SETTINGS;
      Looper looper;
      try {
         HandlerThread thread = new HandlerThread("blGlobalWorkerHandler");
         thread.start();
         looper = thread.getLooper();
      } catch (Throwable e) {
         ErrorReporter reporter = ErrorReporter.INSTANCE;
         EncoderBase.logError("error while creating a named blGlobalWorkerHandler HandlerThread", e);
         looper = Looper.getMainLooper();
      }

      workerHandler = new AsyncView(looper, true);
   }
}
