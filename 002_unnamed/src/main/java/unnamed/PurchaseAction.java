/*
 * Handles the outcome of a billing-client request for BillingManager and takes the next step
 * according to taskType. Type 0 launches a purchase flow for a ProductDetails payload in an
 * Activity. Any other type consumes the purchase whose token is in target. Both paths act only
 * when the incoming result passes BillingResults.isSuccess and the manager still has a
 * billingClient. Errors are built with BillingResults.createResult and sent to mgr.reportError. On
 * the purchase path they are also delivered to mgr.callback. The purchaseRunning flag on the
 * manager is shared state that keeps two flows from starting at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorsaza.gphone.playbilling.BillingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PurchaseAction implements ResultListener5 {
    public final BillingManager billingManager;
    /**
     * What this holds depends on taskType. For 0 it is a WeakReference to the Activity that hosts
     * the flow. Otherwise it is the purchase token string to consume.
     */
    public final Object target;
    /**
     * Used only when taskType is 0, where it must be the ProductDetails being bought.
     */
    public final Object payload;
    /**
     * 0 selects the purchase-launch path; every other value falls through to the consume path.
     */
    public final byte taskType;

    public PurchaseAction(BillingManager billingManager, Object target, Object payload, byte taskType) {
        this.taskType = taskType;
        this.billingManager = billingManager;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onResult(BillingResult result) {
        BillingClient client;
        final byte taskType = this.taskType;
        final BillingManager mgr = billingManager;
        final Object argument = this.target;
        String msg;
        switch (taskType) {
            case 0:
                final ProductDetails details = (ProductDetails) payload;
                ActionModeCallback2 callback;
                Context ctx;
                if (BillingResults.isSuccess(result)) {
                    client = mgr.billingClient;
                    ctx = mgr.context;
                    callback = mgr.callback;
                    // With no billing client, this path reports nothing and delivers nothing.
                    if (client != null) {
                        // The Activity is held weakly, so it may already be gone; that case
                        // becomes an error result rather than a launch.
                        final WeakReference activityRef = (WeakReference) argument;
                        Activity activity = (Activity) activityRef.get();
                        BillingResult result2;
                        if (activity == null) {
                            result2 = BillingResults.createResult(1,
                                    ctx, "activity is null");
                            mgr.reportError(result2, 9);
                            callback.deliver(result2, null);
                        } else if (mgr.purchaseRunning) {
                            result2 = BillingResults.createResult(6,
                                    ctx, "purchase flow already running");
                            mgr.reportError(result2, 9);
                            callback.deliver(result2, null);
                        } else {
                            // Set before launching. On this path only the catch below clears it,
                            // so it stays set after a successful launch.
                            mgr.purchaseRunning = true; // flag to indicate purchasing in progress
                            try {
                                final ArrayList<ProductParams> params = new ArrayList<>();
                                final ArrayList offers = details.subscriptionOfferDetails;
                                // With no subscription offers the product is bought as a one-time
                                // purchase, using only its one-time offer token if it has one.
                                if (offers == null || offers.isEmpty()) {
                                    final ListHolder holder = new ListHolder((byte) 4, false);
                                    holder.productDetails = details;
                                    if (details.getOneTimeOffer() != null) {
                                        final String offerToken = details.getOneTimeOffer().offerToken;
                                        if (offerToken != null) {
                                            holder.offerToken = offerToken;
                                        }
                                    }

                                    if (holder.productDetails == null) {
                                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                    }
                                    params.add(new ProductParams(holder));
                                } else {
                                    final ListHolder holder = new ListHolder((byte) 4, false);
                                    holder.productDetails = details;
                                    if (details.getOneTimeOffer() != null) {
                                        final String offerToken = details.getOneTimeOffer().offerToken;
                                        if (offerToken != null) {
                                            holder.offerToken = offerToken;
                                        }
                                    }

                                    // With subscription offers, the token picked by
                                    // BillingResults.findOfferDetails replaces any one-time token.
                                    // An empty or null token throws, and the catch turns that into
                                    // an error result.
                                    final String offerToken = (BillingResults.findOfferDetails(offers)).offerToken;
                                    if (TextUtils.isEmpty(offerToken)) {
                                        throw new IllegalArgumentException("offerToken can not be empty");
                                    } else {
                                        holder.offerToken = offerToken;
                                        if (holder.productDetails == null) {
                                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                        }
                                        params.add(new ProductParams(holder));
                                    }
                                }
                                // A copy of the single-entry params list is paired with a
                                // DebugFlags whose enabled field is true, and the flow request is
                                // built from both.
                                final SlotHolder holder3 = new SlotHolder((byte) 3, false);
                                final DebugFlags flags = new DebugFlags();
                                flags.enabled = true;
                                holder3.secondary =  flags;
                                holder3.primary = new ArrayList(params);
                                // The result returned by the launch is not inspected here.
                                client.launchBillingFlow(activity, holder3.buildBillingFlow());

                            } catch (Throwable tx) {
                                mgr.purchaseRunning = false;
                                result2 = BillingResults.createResult(6,
                                        ctx, tx.toString());
                                mgr.reportError(result2, 9);
                                callback.deliver(result2, null);
                            }
                        }
                    }
                } else {
                    // A failed incoming result skips the launch and is passed to the manager's
                    // callback unchanged.
                    callback = mgr.callback;
                    callback.deliver(result, null);
                }
                break;
            default:
                // A failed incoming result on the consume path is dropped without any report.
                if (BillingResults.isSuccess(result)) {
                    client = mgr.billingClient;
                    if (client != null) {
                        try {
                            String token;
                            // A target that is not a String throws ClassCastException here, which
                            // the catch reports.
                            token = (String) argument;
                            final ConsumeParams params = new ConsumeParams();
                            params.purchaseToken = token;
                            // This action is handed to the TaggedHolder3 listener with tag 6, so
                            // the consume outcome is handled there.
                            client.consumeAsync(params, new TaggedHolder3(this, (byte) 6));
                        } catch (Throwable e) {
                            msg = String.valueOf(e);
                            result = BillingResults.createResult(6, mgr.context,
                                    msg);
                            mgr.reportError(result, 7);
                        }
                    }
                }
                break;
        }
    }
}
