package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Process-wide holder of the queue of pending dispatches; blBaseGgFrgWnd.onDestroy creates it on
 * first use and fails while anything is still queued.
 */
public final class DispatchHolder {
    public static DispatchHolder instance;

    public final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
}
