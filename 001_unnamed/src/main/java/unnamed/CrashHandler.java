package unnamed;

/**
 * The process's uncaught-exception handler: hands each crash to the application's crash handling,
 * then to the handler that was in place before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   public static volatile boolean initialized;
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashHandler() {
      // Holds the default handler that is in place when this object is built, before it is
      // registered.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
   }

   /**
    * Synchronized together with the volatile flag, so repeated or concurrent calls register only
    * one instance.
    */
   public static synchronized void install() {
      if (!initialized) {
         Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
         initialized = true;
      }
   }

   @Override
   public void uncaughtException(Thread thread, Throwable ex) {
      try {
         BaseApplication app = BaseApplication.instance;
         if (app != null) {
            app.handleCrash(thread, ex);
         }
      } finally {
         if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
         }
      }
   }
}
