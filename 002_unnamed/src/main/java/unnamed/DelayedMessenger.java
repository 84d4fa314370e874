/*
 * Posts tasks, removes callbacks and sends delayed messages through the handler that getHandler
 * returns.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

public interface DelayedMessenger {
    AsyncView getHandler();

    default void post(DelayedTask delayedTask) {
        // Posting is a delayed post with zero delay.
        postDelayed2(delayedTask, 0L);
    }

    default boolean postDelayed2(DelayedTask delayedTask, long j) {
        return getHandler().postDelayed(delayedTask, j);
    }

    default void removeCallbacks2(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    default boolean sendDelayedMessage(MessageCallback messageCallback, Object obj, long j) {
        AsyncView handler = getHandler();
        // API 28 and later go through the PlatformCompat2 helper; older builds obtain a Message
        // that targets the handler with the callback, attach obj, and send it after the delay.
        if (Build.VERSION.SDK_INT >= 28) {
            return PlatformCompat2.postDelayedCompat(handler, messageCallback, obj, j);
        }
        Message obtain = Message.obtain(handler, messageCallback);
        obtain.obj = obj;
        return handler.sendMessageDelayed(obtain, j);
    }
}
