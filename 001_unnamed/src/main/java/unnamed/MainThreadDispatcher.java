/*
 * Starts job callbacks as coroutines in ContextHolder.baseContext and picks a context for each
 * entry point: immediate, delayed, when idle, or chosen by the calling thread. Each method only
 * launches the coroutine and returns. The job itself runs in whatever context ContextHolder
 * supplies.
 */
package unnamed;

import android.os.Looper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainThreadDispatcher {
    public interface Listener {
        void onShow();
        void onHide();
    }

    /**
     * Supplies a no-op onShow, so subclasses need implement only onHide.
     */
    public static abstract class BaseJob implements Listener {
        @Override
        public void onShow() {
        }
    }

    public static abstract class Job extends BaseJob {
    }

    public static void dispatch(BaseJob job) {
        // Same launch as dispatchDelayed but with zero delay and thirdContext in place of
        // firstContext.
        BuildersKt.launch(ContextHolder.baseContext, ContextHolder.thirdContext, CoroutineStart.DEFAULT, BoltsCallInMainThreadCoroutineKt.BoltsCallInMainThreadCoroutine(0L, job));
    }

    public static void dispatchDelayed(MainThreadDispatcher.Job job, long delayMillis) {
        BuildersKt.launch(ContextHolder.baseContext, ContextHolder.firstContext, CoroutineStart.DEFAULT, BoltsCallInMainThreadCoroutineKt.BoltsCallInMainThreadCoroutine(delayMillis, job));
    }

    public static void dispatchIdle(MainThreadDispatcher.Job job) {
        BuildersKt.launch(ContextHolder.baseContext, ContextHolder.fourthContext, CoroutineStart.DEFAULT, CallInUnconfinedCoroutineKt.CallWhenIdleCoroutine(job));
    }

    public static void dispatchOnMain(MainThreadDispatcher.Job job) {
        // On the main thread this is the same zero-delay launch as dispatch. From any other thread
        // it uses the unconfined-call coroutine in fifthContext instead.
        if (Looper.getMainLooper().isCurrentThread()) {
            BuildersKt.launch(ContextHolder.baseContext, ContextHolder.thirdContext, CoroutineStart.DEFAULT, BoltsCallInMainThreadCoroutineKt.BoltsCallInMainThreadCoroutine(0L, job));
        } else {
            BuildersKt.launch(ContextHolder.baseContext, ContextHolder.fifthContext, CoroutineStart.DEFAULT, CallInUnconfinedCoroutineKt.CallInUnconfinedCoroutine(job));
        }

    }
}
