/*
 * Wraps a CoroutineJob through buu and answers false to every shouldRetry call.
 */
package unnamed;

public final class FailureHandler extends buu {
    public FailureHandler(CoroutineJob coroutineJob) {
        super(coroutineJob);
    }

    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }
}
