/*
 * An Action2 that exposes its parent Callback2 and decides, per exception, whether to retry.
 */
package unnamed;

public interface Retryable extends Action2 {
    Callback2 getParent();

    boolean shouldRetry(Throwable exception);
}
