/*
 * Implements the Future read and cancellation calls on top of inherited state and inherited
 * blocking methods.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskFuture extends cgj {
    @Override
    public final Object get() throws InterruptedException {
        return グ();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return 闥(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is detected from the stored result's type, not from a separate flag.
        return this.ギ instanceof FutureResult;
    }
}
