package unnamed;

public final class CrashHandler extends AbstractBatchWorker {
   public static volatile boolean initialized;
   public final Thread.UncaughtExceptionHandler defaultHandler;

   public CrashHandler() {
      super(0);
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
         HandlerRegistry.register(new CrashHandler());
         initialized = true;
      }
   }
}
