/*
 * Pairs a billing BillingResult with the purchase list that came with it, storing both as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesUpdate {
   public final com.android.billingclient.api.BillingResult billingResult;
   public final List purchases;

   public PurchasesUpdate(com.android.billingclient.api.BillingResult billingResult, ArrayList purchases) {
      this.purchases = purchases;
      this.billingResult = billingResult;
   }
}
