/*
 * Base runnable whose run does nothing and never calls onResult.
 */
package unnamed;

public abstract class ResultRunnable<T> implements Runnable {
    public abstract void onResult(T result);

    @Override
    public final void run() {
    }
}
