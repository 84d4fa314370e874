/*
 * Interface whose default methods route posting, delayed messages and callback removal through the
 * handler from getHandler. post is postDelayed2 with zero delay.
 */
package unnamed;

import android.os.Build;
import android.os.Message;

public interface HandlerPoster {
    default void post(ScheduledJob job) {
        postDelayed2(job, 0L);
    }

    default void removeCallbacks2(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    default boolean sendMessageDelayed(ToastPipLauncher launcher, Object obj, long j) {
        AsyncHandler handler = getHandler();
        // API 28 and later go through the helper. Older releases build a Message with the launcher
        // as its callback and obj attached, then send it with the same delay.
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidUtils.postDelayedOnHandler(handler, launcher, obj, j);
        }
        Message obtain = Message.obtain(handler, launcher);
        obtain.obj = obj;
        return handler.sendMessageDelayed(obtain, j);
    }

    default boolean postDelayed2(ScheduledJob job, long j) {
        return getHandler().postDelayed(job, j);
    }

    AsyncHandler getHandler();
}
