/*
 * Uncaught-exception handler that passes the throwable to the reporter first, then hands the same
 * thread and throwable to the fallback handler when one was given. The fallback runs whether or
 * not reporting threw.
 */
package unnamed;

import dramerex.i24;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
   public final i24 reporter;
   public final Thread.UncaughtExceptionHandler fallbackHandler;

   public CrashReportingHandler(i24 reporter, Thread.UncaughtExceptionHandler fallbackHandler) {
      this.reporter = reporter;
      this.fallbackHandler = fallbackHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      i24 errorReporter = this.reporter;
      Thread.UncaughtExceptionHandler handler = this.fallbackHandler;

      // Anything the reporter throws is swallowed, so the original crash, not the reporting
      // failure, reaches the fallback.
      try {
         errorReporter.a(throwable);
      } catch (Throwable reportFailure) {
         if (handler != null) {
            handler.uncaughtException(thread, throwable);
            return;
         }

         return;
      }

      if (handler == null) {
         return;
      }

      handler.uncaughtException(thread, throwable);
   }
}
