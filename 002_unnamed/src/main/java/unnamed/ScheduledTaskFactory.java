/*
 * Holds a task with its initial delay, period and time unit until schedule is called, then wraps
 * the task with the given error handler in an ExecutorDispatchRunnable and submits it to the
 * wrapper's scheduled executor. Kind 0 schedules at a fixed rate and every other kind with a fixed
 * delay; the returned future can cancel the repeating task.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory implements SessionWritable {
    public final byte kind;
    public final long initialDelay;
    public final long period;
    public final Runnable task;
    public final TimeUnit unit;
    public final ScheduledExecutorWrapper wrapper;

    public ScheduledTaskFactory(ScheduledExecutorWrapper scheduledExecutorWrapper, Runnable runnable, long j, long j2, TimeUnit timeUnit, byte b) {
        this.kind = b;
        this.wrapper = scheduledExecutorWrapper;
        this.task = runnable;
        this.initialDelay = j;
        this.period = j2;
        this.unit = timeUnit;
    }

    @Override // unnamed.SessionWritable
    public final ScheduledFuture schedule(MultiTypeWrapper errorHandler) {
        byte b = this.kind;
        Runnable runnable = this.task;
        ScheduledExecutorWrapper scheduledExecutorWrapper = this.wrapper;
        switch (b) {
            case 0:
                ScheduledExecutorService scheduledExecutorService = scheduledExecutorWrapper.scheduledExecutor;
                ExecutorDispatchRunnable executorDispatchRunnable = new ExecutorDispatchRunnable(scheduledExecutorWrapper, runnable, errorHandler, (byte) 0);
                // At a fixed rate with delay 1 and period 5 seconds, runs start at 1, 6 and 11
                // seconds; a non-positive period makes the executor throw
                // IllegalArgumentException.
                return scheduledExecutorService.scheduleAtFixedRate(executorDispatchRunnable, this.initialDelay, this.period, this.unit);
            default:
                ScheduledExecutorService scheduledExecutorService2 = scheduledExecutorWrapper.scheduledExecutor;
                ExecutorDispatchRunnable executorDispatchRunnable2 = new ExecutorDispatchRunnable(scheduledExecutorWrapper, runnable, errorHandler, (byte) 2);
                // With a fixed delay, the full period is waited after each run ends before the
                // next one starts.
                return scheduledExecutorService2.scheduleWithFixedDelay(executorDispatchRunnable2, this.initialDelay, this.period, this.unit);
        }
    }
}
