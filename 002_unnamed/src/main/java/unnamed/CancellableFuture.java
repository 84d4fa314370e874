/*
 * A future whose blocking get calls hand off to the base class's awaitValue, with or without a
 * timeout. It reports cancellation only when its shared state is a CancelledState, and all three
 * methods are final.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancellableFuture extends FutureBase {
    public CancellableFuture() {
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.awaitValue();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {

        return this.awaitValue(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.state instanceof CancelledState;
    }

}
