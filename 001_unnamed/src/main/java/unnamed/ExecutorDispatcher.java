/*
 * Adapts a plain Executor into a coroutine dispatcher. dispatch hands blocks straight to the
 * executor. The two delay methods schedule in milliseconds when the executor is a
 * ScheduledExecutorService, and otherwise delegate to DefaultDelayHolder. On rejection, the
 * context's Job, if any, is cancelled first, and then the work goes to the IO dispatcher or to
 * DefaultDelayHolder. Equality and hashing use the executor's identity, so two dispatchers over
 * the same executor are equal.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Job;

/**
 * 任务执行器
 */
public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements FrameCallbacks {
    /**
     * If a ScheduledThreadPoolExecutor is passed and the looked-up method exists, that method is
     * invoked on it with true. Any failure of that call is ignored, so construction does not fail
     * because of it.
     */
    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = RemoveOnCancelPolicyLookup.removeOnCancelPolicyMethod;
        try {
            var executor2 = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (executor2 != null && method != null) {
                method.invoke(executor2, Boolean.TRUE);
            }
        } catch (Throwable unused) {
        }
    }

    public final Executor executor;

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final void close() {
        // Only an ExecutorService can be shut down; any other executor is left running.
        var executor2 = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executor2 != null) {
            executor2.shutdown();
        }
    }

    @Override
    public final boolean equals(final Object other) {
        // Reference comparison, which matches the identity-based hashCode below.
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(executor);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }

    /**
     * 提交任务执行
     */
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // A rejected task is still run, on the IO dispatcher. The context's job, if there is one,
        // is first given a CancellationException for the rejection.
        try {
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cae = FileIoUtils.createCancellation("The task was rejected", e);
            var job = context.get(Job.Key);
            if (job != null) {
                job.cancel(cae);
            }
            Dispatchers.getIO().dispatch(context, block);
        }
    }

    /**
     * 延迟执行runnable
     */
    @Override
    public final Action2 obtainFrame(final long delay, final Runnable runnable, CoroutineContext context) {
        // Stays null when the executor cannot schedule or when scheduling is rejected; both cases
        // fall through to DefaultDelayHolder.
        ScheduledFuture<?> schedule = null;
        var executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService
                ? (ScheduledExecutorService)executor
                : null;
        if (null != scheduledExecutorService) {
            try {
                // 核心方法: 延迟任务
                schedule = scheduledExecutorService.schedule(runnable, delay, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancel = FileIoUtils.createCancellation("The task was rejected", e);
                var element = context.get(Job.Key);
                if (null != element) {
                    element.cancel(cancel);
                }
            }
        }

        if (null != schedule) {
            // Wraps the future so the caller gets an Action2 for the scheduled task.
            return new ScheduledFutureAction(schedule);
        } else {
            return DefaultDelayHolder.INSTANCE.obtainFrame(delay, runnable, context);
        }
    }

    /**
     * 延迟执行任务，执行结果恢复挂起的协程
     */
    @Override
    public final void submitFrame(final long delay, final CancellableContinuationImpl continuation) {
        ScheduledFuture<?> schedule = null;
        var executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService
                ? (ScheduledExecutorService)executor
                : null;
        if (null != scheduledExecutorService) {
            // The continuation is not scheduled directly; it is wrapped with this dispatcher in a
            // BillingRunnable, and that runnable is what gets scheduled.
            Runnable dispatchTask = new BillingRunnable(0, this, continuation);
            var context = continuation.getContext();
            try {
                // 核心方法: 延迟任务
                schedule = scheduledExecutorService.schedule(dispatchTask, delay, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancel = FileIoUtils.createCancellation("The task was rejected", e);
                var element = context.get(Job.Key);
                if (null != element) {
                    element.cancel(cancel);
                }
            }
        }

        if (null != schedule) {
            // 核心设置: cancelFutureOnCancel
            CancelFutureOnCancel handler = new CancelFutureOnCancel(schedule);
            // Cancelling the continuation passes the cause to the handler holding the scheduled
            // future. The lambda returns Unit because that is the Kotlin callback's return type.
            continuation.invokeOnCancellation(cause -> {
                handler.onCancel((Throwable) cause);
                return Unit.INSTANCE;
            });
        } else {
            // No scheduled future exists, so the whole delay, including resuming the continuation,
            // is handled by DefaultDelayHolder.
            DefaultDelayHolder.INSTANCE.submitFrame(delay, continuation);
        }
    }
}
