/*
 * Reacts to a billing response by querying in-app purchases when EventFilter.isValid accepts it,
 * and otherwise forwarding it to the callback with null data. Query results, early failures
 * included, go to an ObjectWrapper built around this handler.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;

public final class BillingQueryHandler implements BillingListener {
    public final BillingManager billingManager;
    public final MultiTypeHolder2 callback;

    public BillingQueryHandler(BillingManager billingManager, MultiTypeHolder2 multiTypeHolder2) {
        this.billingManager = billingManager;
        this.callback = multiTypeHolder2;
    }

    @Override // unnamed.BillingListener
    public final void queryInApp(ResponseDetails responseDetails) {
        boolean isValid = EventFilter.isValid(responseDetails);
        MultiTypeHolder2 multiTypeHolder2 = this.callback;
        if (isValid) {
            ObjectWrapper resultHandler = new ObjectWrapper(this);
            BillingManager manager = this.billingManager;
            Context context = manager.context;
            ArrayList list = new ArrayList<>();
            BillingConnection client = manager.billingClient;
            // A null client, or one that is not ready, yields a built error response with code 5
            // or 2. It is logged at level 6 and delivered with the still-empty list, so no query
            // starts.
            if (client == null) {
                ResponseDetails error = EventFilter.buildResponse(5, context, "billing client is null");
                manager.logResponse(error, 6);
                resultHandler.deliver(error, list);
                return;
            }
            if (!manager.isReady()) {
                ResponseDetails error = EventFilter.buildResponse(2, context, "billing client is not ready");
                manager.logResponse(error, 6);
                resultHandler.deliver(error, list);
                return;
            }
            System.currentTimeMillis();
            // The same list goes to the purchases callback along with the manager and wrapper;
            // "inapp" selects the in-app purchase type.
            manager.queryPurchases(client, new PurchasesQueryCallback(manager, list, resultHandler, (byte) 11), "inapp");
        } else {
            multiTypeHolder2.onRolloutsUpdated(responseDetails, null);
        }
    }
}
