/*
 * A RunnableFuture that runs a Callable through a CallableTaskBody bound to this future. task
 * holds that body only until it has run or the future is done, then is cleared.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends FutureBase implements RunnableFuture {
    public volatile TaskBody task;

    public CallableFutureTask(Callable callable) {
        super();
        CallableTaskBody callableTaskBody = new CallableTaskBody(this, callable);
        this.task = callableTaskBody;
    }

    @Override
    public final void run() {
        TaskBody taskBody = this.task;
        if (taskBody != null) {
            taskBody.run();
        }
        // Cleared after running, so a second call to run does nothing.
        this.task = null;
    }

    @Override
    public final void done() {
        // On cancellation the body still pending is told to cancel before it is dropped.
        if (wasCancelled()) {
            TaskBody taskBody2 = this.task;
            if (taskBody2 != null) {
                taskBody2.cancel();
            }
        }
        this.task = null;
    }

    @Override
    public final String describeTask() {
        TaskBody task = this.task;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.describeTask();
    }

    public CallableFutureTask() {}
}
