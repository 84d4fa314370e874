package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * The fixed billing results that the service calls report when they time out, lose the service or
 * fail. The billing library keeps the same results in a class that only its own package can read,
 * so they are built here with the same codes and messages.
 */
public final class BillingResults {
    /** An asynchronous billing call that did not finish in time. */
    public static final BillingResult SERVICE_TIMEOUT =
            build(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, "Timeout communicating with service.");

    /** The connection to the billing service was lost or never held. */
    public static final BillingResult SERVICE_DISCONNECTED =
            build(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");

    /** Any other failure of a service call. */
    public static final BillingResult INTERNAL_ERROR =
            build(BillingClient.BillingResponseCode.ERROR, "An internal error occurred.");

    /** The billing-override service call failed or timed out. */
    public static final BillingResult BILLING_OVERRIDE_ERROR =
            build(BillingClient.BillingResponseCode.ERROR, "An error occurred while retrieving billing override.");

    private BillingResults() {
    }

    private static BillingResult build(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
