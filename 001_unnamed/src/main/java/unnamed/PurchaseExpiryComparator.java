/*
 * Orders stored purchases by purchase time, newest first, and breaks ties by order id in ascending
 * order.
 */
package unnamed;

import java.util.Comparator;

public final class PurchaseExpiryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        StoredPurchase storedPurchase = (StoredPurchase) obj;
        StoredPurchase storedPurchase2 = (StoredPurchase) obj2;
        // later purchase first, then by order id
        long expiryTime = storedPurchase.purchase.getPurchaseTime() - storedPurchase2.purchase.getPurchaseTime();
        // The long difference is mapped to -1 or 1 rather than cast to int, which could lose its
        // sign. For example, times 200 and 100 give 100, which returns -1.
        if (expiryTime > 0) {
            return -1;
        }
        if (expiryTime < 0) {
            return 1;
        }
        return storedPurchase.getOrderId().compareTo(storedPurchase2.getOrderId());
    }
}
