/*
 * Settles one AsyncCall after a fixed number of underlying tasks have all reported. Each callback
 * bumps its own counter under lock and then calls checkComplete, which acts only when completed,
 * failed and successes add up to count. Any failure yields an ExecutionException; otherwise any
 * onCancelled cancels the call; otherwise the result is set to null.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AggregateTaskListener implements SuccessListener, TaskListener, Finishable {
    public int successes;
    public boolean allSucceeded;
    public Exception failure;
    public final Object lock = new Object();
    public int completed;
    public int failed;
    public final int count;
    public final AsyncCall callback;

    public AggregateTaskListener(int count, AsyncCall callback) {
        this.count = count;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (lock) {
            completed = completed + 1;
            checkComplete();
        }
    }

    @Override
    public final void onCancelled() {
        synchronized (lock) {
            successes = successes + 1;
            allSucceeded = true;
            checkComplete();
        }
    }

    public final void checkComplete() {
        // The test is equality, not >=. Counters only grow, so the callback is settled at most
        // once, and reports beyond count only change the counters.
        if (completed + failed + successes == count) {
            if (failure != null) {
                callback.setException(new ExecutionException(
                        "" + failed + " out of " + count + " underlying tasks failed",
                        failure
                ));
                return;
            }
            if (allSucceeded) {
                callback.cancel();
                return;
            }
            callback.setResult(null);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (lock) {
            failed = failed + 1;
            // Only the latest exception is kept as the cause, while the message counts every
            // failure, e.g. "2 out of 5 underlying tasks failed".
            failure = exception;
            checkComplete();
        }
    }
}
