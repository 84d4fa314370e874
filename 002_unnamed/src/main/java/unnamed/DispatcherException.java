/*
 * Checked exception whose message names the failing coroutine dispatcher and its context. The
 * original throwable is kept as the cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, CoroutineDispatcher baseFilter, CoroutineContext cancellableJob) {
        super("Coroutine dispatcher " + baseFilter + " threw an exception, context = " + cancellableJob, th);
        this.cause = th;
    }

    /**
     * Returns the throwable stored at construction.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
