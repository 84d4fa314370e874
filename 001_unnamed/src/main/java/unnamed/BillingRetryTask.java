/*
 * Runnable that marks a billing client as timed out: it resets the tracker state to 0, schedules a
 * report of the service-timeout result using the client's delay, and then dispatches that same
 * result through the client.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzie;

public final class BillingRetryTask implements Runnable {
    public final BillingServiceClient client;

    public BillingRetryTask(BillingServiceClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        final BillingServiceClient client = this.client;
        BillingTracker tracker = client.tracker;
        tracker.setState(0);
        com.android.billingclient.api.BillingResult result = BillingResults.SERVICE_TIMEOUT;
        tracker.schedule(client.delay, result, zzie.EXECUTE_ASYNC_TIMEOUT);
        client.dispatch(result);
    }
}
