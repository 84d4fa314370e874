/*
 * Contract for a task that can be applied, retried, cancelled and queried.
 */
package unnamed;

public interface CancellableTask {

    TaskResult apply();

    boolean canRetry(ContextPair context);

    void cancel();

    boolean isFinished();
}
