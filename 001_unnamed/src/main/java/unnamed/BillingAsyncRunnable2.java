/*
 * Reports a service-timeout result for an asynchronous billing query. It records the timeout
 * through the wrapper with code 7, updates the query task's manager with code 5, and then delivers
 * the same result to the task's callback.
 */
package unnamed;

import com.lorsaza.gphone.playbilling.QueryDetailsTask;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

public final class BillingAsyncRunnable2 implements Runnable {

    public final BillingClientWrapper service;

    public final QueryDetailsTask.Callback callback;

    public BillingAsyncRunnable2(BillingClientWrapper billingClientWrapper, QueryDetailsTask.Callback callback) {
        this.service = billingClientWrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BillingResult result = BillingResults.SERVICE_TIMEOUT;
        BillingClientWrapper clientWrapper = this.service;
        clientWrapper.reportResult(7, result, zzie.EXECUTE_ASYNC_TIMEOUT);
        zzbt e = zzbt.曫();
        zzbt.曫();
        QueryDetailsTask task = this.callback.this$0;
        task.manager.update(result, 5);
        // A response code of 0 would pass e to the callback; any other code passes null.
        task.callback.onResult(result, result.getResponseCode() != 0 ? null : e);
    }
}
