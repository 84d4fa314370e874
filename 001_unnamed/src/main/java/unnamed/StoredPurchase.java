package unnamed;

import com.android.billingclient.api.Purchase;

import com.lorsaza.gphone.playbilling.BillingManager;

/**
 * A purchase that passed the signature check, kept with the product type it was queried under
 * ("inapp"). The purchase cache stores it in the "_gpb" preferences as type, signature and JSON.
 */
public final class StoredPurchase {
    public final String itemType;
    public final Purchase purchase;

    public StoredPurchase(String itemType, Purchase purchase) {
        this.itemType = itemType;
        this.purchase = purchase;
    }

    /**
     * The first product id of the purchase, or null when it names none.
     */
    public final String getProductId() {
        return BillingUtils.firstProductId(purchase);
    }

    public final String getOrderId() {
        return purchase.getOrderId();
    }

    public final boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }

    /**
     * What the cache hashes a purchase by, together with its JSON: its product id.
     */
    public final String getIdentity() {
        return String.valueOf(getProductId());
    }

    /**
     * True for a completed purchase whose order id passes the manager's order check.
     */
    public final boolean isValid() {
        return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && BillingManager.isValidPurchase(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredPurchase)) {
            return false;
        }
        StoredPurchase that = (StoredPurchase) other;
        return java.util.Objects.equals(itemType, that.itemType) && purchase.equals(that.purchase);
    }

    @Override
    public final int hashCode() {
        return getIdentity().hashCode() + purchase.hashCode();
    }
}
