/*
 * Two helpers for Android Handlers. The first asks whether a Runnable is still queued: on API 29
 * and later it calls the platform method, and below that it uses a lazily resolved reflective
 * Method. The second marks a Message asynchronous and sends it after a delay. Any throwable,
 * including checked reflection errors, is rethrown unchanged through a generic cast instead of
 * being wrapped.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Method;

public abstract class HandlerCallbackUtil {
  public static final SynchronizedLazy hasCallbacksMethod;

  public static final boolean hasCallbacks(AsyncHandler handler, Runnable r) {
    boolean result;
    try {
      if (Build.VERSION.SDK_INT >= 29) {
        result = handler.hasCallbacks(r);
      } else {
        // Older platforms reach the hidden method through reflection
        Method method = (Method) hasCallbacksMethod.getValue();
        // If the Method could not be resolved (null), the result is false rather than an error.
        boolean hasMessages = method != null &&
            (Boolean) method.invoke(handler, r);
        result = hasMessages;
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
    return result;
  }

  public static final boolean postAsyncDelayed(Handler handler, Message message, long delay) {
    message.setAsynchronous(true);
    return handler.sendMessageDelayed(message, delay);
  }

  static {
    ByteSpec spec = new ByteSpec((byte) 28);
    hasCallbacksMethod= new SynchronizedLazy( spec);
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    throw (T) e;
  }
}
