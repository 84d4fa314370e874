package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives one purchases query of type "inapp": on success it collects the purchases, notes each
 * product as an "inapp" product with the manager (verifyPurchases keeps only noted products) and
 * hands on a fresh ok result; either way the result is logged under tag 6 (QUERY_ORDERS) and the
 * collected list goes to the next listener.
 */
public final class PurchasesQuery implements PurchaseCallback {
    public final BillingManager manager;
    public final ArrayList<Purchase> purchases;
    public final PurchaseCallback next;

    public PurchasesQuery(BillingManager manager, ArrayList<Purchase> purchases, PurchaseCallback next) {
        this.manager = manager;
        this.purchases = purchases;
        this.next = next;
    }

    @Override
    public final void onPurchases(BillingResult result, List<Purchase> list) {
        BillingManager manager = this.manager;
        if (BillingUtils.isOk(result)) {
            if (!list.isEmpty()) {
                purchases.addAll(list);
                for (Purchase purchase : list) {
                    manager.orderTokenMap.put(BillingUtils.firstProductId(purchase), "inapp");
                }
            }
            BillingResult ok = BillingUtils.buildResult(0, manager.context, "okay");
            manager.logBillingResult(ok, 6);
            next.onPurchases(ok, purchases);
        } else {
            manager.logBillingResult(result, 6);
            next.onPurchases(result, purchases);
        }
    }
}
