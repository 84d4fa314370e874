/*
 * Chooses the one LoggerPlatform at class load. It uses the Android platform when that class
 * resolves and is non-null; otherwise it takes the first of three LoggerPlatform.CLASS_NAMES that
 * can be built reflectively with a no-arg constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggerPlatformLoader {
   public static final LoggerPlatform PLATFORM;

   static {
      LoggerPlatform platform = null;
      try {
         platform = AndroidLoggerPlatform.INSTANCE;
      } catch (NoClassDefFoundError e) {
         // fall back to the listed platform classes
      }

      if (platform == null) {
         StringBuilder errors = new StringBuilder();
         int i = 0;
         while (true) {
            // Once all three candidates have failed, the exception message lists each class name
            // with its error.
            if (i >= 3) {
               throw new IllegalStateException(errors.insert(0, "No logging platforms found:").toString());
            }

            String className = LoggerPlatform.CLASS_NAMES[i];
            try {
               platform = (LoggerPlatform) Class.forName(className).getConstructor().newInstance();
               break;
            } catch (Throwable e) {
               Throwable cause = e;
               errors.append('\n');
               errors.append(className);
               errors.append(": ");
               // Constructor failures arrive wrapped, so the inner cause is recorded instead of
               // the wrapper.
               if (cause instanceof InvocationTargetException) {
                  cause = cause.getCause();
               }

               errors.append(cause);
               i++;
            }
         }
      }

      PLATFORM = platform;
   }
}
