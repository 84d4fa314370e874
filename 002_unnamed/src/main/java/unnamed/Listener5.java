/*
 * Callback receiving a start notice and a BillingResult from a billing operation.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public interface Listener5 {
    void onStart();

    void onResult(BillingResult billingResult);
}
