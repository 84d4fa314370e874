package unnamed;

import android.os.Looper;

public final class MainThreadDispatcher {
    public interface Listener {
        void onShow();
        void onHide();
    }

    /**
     * Supplies an empty onShow, so subclasses need only implement onHide.
     */
    public static abstract class BaseJob implements Listener {
        @Override
        public void onShow() {
        }
    }

    public static abstract class Job extends BaseJob {
    }

    public static void dispatch(BaseJob job) {
        // Runs the job with zero delay.
        CoroutineUtils2.launchAsyncDefaults(ContextHolder.baseContext, ContextHolder.thirdContext, null, new CallInMainCoroutine(0L, job, null), 2);
    }

    public static void dispatchDelayed(MainThreadDispatcher.Job job, long delayMillis) {
        CoroutineUtils2.launchAsyncDefaults(ContextHolder.baseContext, ContextHolder.firstContext, null, new BoltsCallInMainThreadCoroutine(delayMillis, job, null), 2);
    }

    public static void dispatchIdle(MainThreadDispatcher.Job job) {
        CoroutineUtils2.launchAsyncDefaults(ContextHolder.baseContext, ContextHolder.fourthContext, null, new CallWhenIdleCoroutine(job, null), 2);
    }

    public static void dispatchOnMain(MainThreadDispatcher.Job job) {
        // The coroutine chosen depends on the calling thread. From the main thread this matches
        // dispatch().
        if (Looper.getMainLooper().isCurrentThread()) {
            CoroutineUtils2.launchAsyncDefaults(ContextHolder.baseContext, ContextHolder.thirdContext, null, new CallInMainCoroutine(0L, job, null), 2);
        } else {
            CoroutineUtils2.launchAsyncDefaults(ContextHolder.baseContext, ContextHolder.fifthContext, null, new CallInUnconfinedCoroutine(job, null), 2);
        }

    }
}
