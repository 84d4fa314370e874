/*
 * Helpers for Handler messages. One sends a message marked asynchronous after a delay; the other
 * asks whether a runnable is queued, using the platform method on API 29 and later and a reflected
 * Method on older versions.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Method;

public final class HandlerUtilsKt {
    public static final SynchronizedLazy reflectedHasCallbacks;
    static {
        HasCallbacksMethod initializer = new HasCallbacksMethod();
        reflectedHasCallbacks = new SynchronizedLazy<>(initializer);
    }

    public static final boolean sendAsyncMessageDelayed(
            Handler handler, Message message, long delayInMillis) {
        // Asynchronous messages are not held back by synchronization barriers in the looper queue.
        message.setAsynchronous(true);
        return handler.sendMessageDelayed(message, delayInMillis);
    }

    public static final boolean hasCallbacks(AsyncMessageHandler asyncMessageHandler, Runnable runnable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return asyncMessageHandler.hasCallbacks(runnable);
            }
            // before API 29 the method is only reachable through reflection
            Method method = (Method) reflectedHasCallbacks.getValue();
            if (method != null) {
                return (Boolean) method.invoke(asyncMessageHandler, runnable);
            }
            // If no Method was found, the answer is false.
            return false;
        } catch (Throwable t) {
            // Reflection and other failures are rethrown unwrapped, so checked exceptions escape
            // without a declaration.
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
