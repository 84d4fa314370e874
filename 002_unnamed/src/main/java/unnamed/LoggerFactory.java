/*
 * Chooses the LoggingPlatform once, at class load: Defaults16.DEFAULT when its class is present
 * and the value is non-null, otherwise the first of three reflectively named classes that can be
 * built.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggerFactory {
    public static final LoggingPlatform PLATFORM;

    static {
        LoggingPlatform platform;
        try {
            platform = Defaults16.DEFAULT;
        } catch (NoClassDefFoundError unused) {
            platform = null;
        }
        if (platform == null) {
            StringBuilder sb = new StringBuilder();
            // The first class whose public no-argument constructor succeeds wins; each failure
            // adds a line with the class name and cause, and an InvocationTargetException is
            // unwrapped to the constructor's own exception.
            for (int i = 0; i < 3; i++) {
                String str = LoggingPlatform.PLATFORM_CLASS_NAMES[i];
                try {
                    platform = (LoggingPlatform) Class.forName(str).getConstructor((Class[]) null).newInstance((Object[]) null);
                    break;
                } catch (Throwable th) {
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    if (th instanceof InvocationTargetException) {
                        th = th.getCause();
                    }
                    sb.append(th);
                }
            }
            if (platform == null) {
                // When no platform is found, this exception makes class initialization fail and
                // lists every attempt.
                throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
            }
        }
        PLATFORM = platform;
    }
}
