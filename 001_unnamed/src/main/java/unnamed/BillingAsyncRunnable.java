/*
 * Reports a timed-out asynchronous billing call. run logs BillingResults.SERVICE_TIMEOUT through
 * client.logBillingResult with code 3 and reason EXECUTE_ASYNC_TIMEOUT, and then hands the same
 * result to the listener, in that order.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.BaseCleanerWnd;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzie;

public final class BillingAsyncRunnable implements Runnable {
    public final BillingClientWrapper client;
    public final BaseCleanerWnd.Listener listener;

    public BillingAsyncRunnable(BillingClientWrapper billingClientWrapper, BaseCleanerWnd.Listener listener) {
        this.client = billingClientWrapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingResult result = BillingResults.SERVICE_TIMEOUT;
        client.logBillingResult(3, result, zzie.EXECUTE_ASYNC_TIMEOUT);
        listener.onBillingResult(result);
    }
}
