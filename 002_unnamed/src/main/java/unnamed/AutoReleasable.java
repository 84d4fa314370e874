package unnamed;

import androidx.annotation.NonNull;

/**
 * Base class for resources that are released when closed.
 *
 * @see EmptyThreadPool
 */
public abstract class AutoReleasable implements AutoCloseable {

    public final EmptyThreadPool pool;

    public Object res;

    public AutoReleasable(@NonNull EmptyThreadPool pool, long count) {
        this.pool = pool;
    }

    /**
     * Closing only calls release, which does nothing unless it is overridden.
     */
    @Override
    public final void close() {
        release();
    }

    public void release() {
    }
}
