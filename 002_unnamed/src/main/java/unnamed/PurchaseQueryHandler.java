/*
 * Runs after a billing setup result and, on success, queries in-app purchases through the billing
 * manager, delivering results through a ValueHolder3 that wraps this handler. A failed setup
 * result goes straight to the callback with a null list. A missing or not-ready client is reported
 * to the manager with code 6 and produces an error result plus an empty list, so the wrapper
 * always gets an answer.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;

public final class PurchaseQueryHandler implements ResultListener5 {
    public final BillingManager billingManager;
    public final TaggedHolder2 callback;

    public PurchaseQueryHandler(BillingManager billingManager, TaggedHolder2 callback) {
        this.billingManager = billingManager;
        this.callback = callback;
    }

    @Override
    public final void onResult(BillingResult result) {
        if (!BillingResults.isOk(result)) {
            // Failure skips the query entirely and hands the original result on with no list.
            this.callback.onListReady(result, null);
        } else {
            ValueHolder3 subsCallback = new ValueHolder3(this);
            BillingManager billingManager = this.billingManager;
            Context context = billingManager.context;
            // Starts empty; the error paths pass it unchanged, and the query fills it.
            ArrayList purchaseResults = new ArrayList();
            BillingClient client = billingManager.billingClient;
            if (client == null) {
                // Result code 5 with a message marks the missing client.
                BillingResult errorResult = BillingResults.createResult(5, context, "billing client is null");
                billingManager.reportError(errorResult, 6);
                subsCallback.queryPurchases(errorResult, purchaseResults);
                return;
            }
            if (!billingManager.isReady()) {
                // A client that exists but is not ready gets code 2 instead.
                BillingResult errorResult = BillingResults.createResult(2, context, "billing client is not ready");
                billingManager.reportError(errorResult, 6);
                subsCallback.queryPurchases(errorResult, purchaseResults);
                return;
            }
            System.currentTimeMillis();
            Table queryPurchase = new Table(billingManager, purchaseResults, subsCallback, (byte) 11);
            // The query covers only the "inapp" purchase type.
            billingManager.query(client, queryPurchase, "inapp");
        }
    }
}
