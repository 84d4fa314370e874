/*
 * Cancellation raised when a wait runs out, with a message such as "Timed out waiting for 500".
 * Stack capture is skipped.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FutureTimeoutException extends CancellationException {
    public FutureTimeoutException(long timeout) {
        super("Timed out waiting for " + timeout + "");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs a shared preset trace instead of walking the stack, so creating the exception
        // stays cheap.
        setStackTrace(RemoteConfig.EMPTY_STACK_TRACE);
        return this;
    }
}
