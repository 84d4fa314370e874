/*
 * Receives a BillingResult and records it with the query task's manager using code 5. It then
 * forwards the result to the task's callback with an empty list when the response code is 0, or
 * null otherwise.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.lorsaza.gphone.playbilling.QueryDetailsTask;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public final class BillingPurchaseConsumer implements Consumer {

    public final QueryDetailsTask.Callback owner;

    public BillingPurchaseConsumer(QueryDetailsTask.Callback callback) {
        owner = callback;
    }

    @Override
    public final void accept(Object o) {
        BillingResult result = (BillingResult) o;
        ArrayList pairs = new ArrayList();
        new ArrayList();
        QueryDetailsTask task = this.owner.this$0;
        task.manager.update(result, 5);
        task.callback.onResult(result, result.getResponseCode() != 0 ? null : pairs);
    }
}
