/*
 * Runs one response callback for a Cronet request, then updates metrics and the pending-request
 * count. The kind byte selects success or cancellation; the task reads the executor's callback
 * adapter and engine, so it must run after both are set.
 */
package unnamed;

import org.chromium.net.UrlResponseInfo;

public final class ResponseDispatchTask implements Runnable {
    public final byte kind;
    public final CronetExecutor executor;
    public final UrlResponseInfo responseInfo;

    public ResponseDispatchTask(CronetExecutor cronetExecutor, UrlResponseInfo urlResponseInfo, byte b) {
        this.kind = b;
        this.executor = cronetExecutor;
        this.responseInfo = urlResponseInfo;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        UrlResponseInfo urlResponseInfo = this.responseInfo;
        CronetExecutor cronetExecutor = this.executor;
        // 0 delivers onSucceeded; any other value delivers onCanceled with the same response info.
        switch (b) {
            case 0:
                try {
                    cronetExecutor.callbackAdapter.onSucceeded(cronetExecutor.engine, urlResponseInfo);
                } catch (Exception e) {
                    Connection connection = cronetExecutor.engine;
                    "".concat("");
                    connection.hasError = true;
                }
                // Runs on both paths, even when the callback failed, so every dispatched response
                // decrements pendingCount once and the count stays balanced.
                cronetExecutor.maybeReportMetrics();
                cronetExecutor.engine.state.pendingCount.decrementAndGet();
                return;
            default:
                try {
                    cronetExecutor.callbackAdapter.onCanceled(cronetExecutor.engine, urlResponseInfo);
                } catch (Exception e2) {
                    Connection connection2 = cronetExecutor.engine;
                    "".concat("");
                    connection2.hasError = true;
                }
                cronetExecutor.maybeReportMetrics();
                cronetExecutor.engine.state.pendingCount.decrementAndGet();
                return;
        }
    }
}
