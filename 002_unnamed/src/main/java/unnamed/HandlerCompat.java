/*
 * Two Handler helpers. hasCallbacks asks whether a runnable is queued: from API 29 it calls
 * hasCallbacks on the handler directly, and on older releases it uses a Method looked up
 * reflectively once, when the class loads. sendAsyncDelayed marks a message asynchronous before
 * sending it with a delay.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Method;

public abstract class HandlerCompat {
    // Reflective lookup used below API 29
    public static final MethodLookup hasCallbacksMethod;

    static {
        DataHolder lookup = new DataHolder((byte) 28);
        hasCallbacksMethod = new MethodLookup(lookup);
    }

    public static final boolean hasCallbacks(AsyncView handler,
                                             Runnable r) {
        try {
            boolean ret;
            final int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= Build.VERSION_CODES.Q) {
                ret = handler.hasCallbacks(r);
            } else {
                // A null Method leaves the answer false. Any exception, checked or not, is
                // rethrown unchanged through sneakyThrow.
                Method method = (Method)hasCallbacksMethod.getValue();
                if (method != null) {
                    ret = (Boolean)method.invoke(handler, r);
                } else {
                    ret = false;
                }
            }

            return ret;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so the outer throw never runs; it only satisfies the
            // compiler.
            throw sneakyThrow(undeclared);
        }
    }

    public static final boolean sendAsyncDelayed(Handler handler, Message message, long millis) {
        // Asynchronous messages are not held back by synchronization barriers in the looper's
        // queue.
        message.setAsynchronous(true);
        return handler.sendMessageDelayed(message, millis);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
