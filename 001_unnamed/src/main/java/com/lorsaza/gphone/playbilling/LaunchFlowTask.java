/*
 * Launches the purchase screen for one product once a connection result arrives. A missing client
 * ends the task silently. A non-OK result, a collected activity or a flow already in progress is
 * reported through the listener's onPurchasesUpdated with null purchases. After a launch,
 * purchaseFlowRunning stays true until BillingManager.onPurchasesUpdated clears it. Any exception
 * while building or launching clears the flag and reports response code 6 as request type 9
 * (LAUNCH_BILLING_FLOW).
 */
package com.lorsaza.gphone.playbilling;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BillingUtils;

public final class LaunchFlowTask implements BillingManager.PendingTask {
    public final BillingManager manager;
    /**
     * Held weakly so a task waiting for a connection does not keep a finished activity alive. A
     * cleared reference yields response code 1 with the text "activity is null".
     */
    public final WeakReference<Activity> activityRef;
    public final ProductDetails productDetails;

    public LaunchFlowTask(BillingManager billingManager, WeakReference<Activity> weakReference, ProductDetails productDetailsInfo) {
        this.manager = billingManager;
        this.activityRef = weakReference;
        this.productDetails = productDetailsInfo;
    }

    @Override
    public final void execute(BillingResult btuVar) {
        ProductDetails productDetailsInfo = this.productDetails;
        BillingClient billingClientWrapper = this.manager.billingClient;
        Context context = this.manager.context;
        PurchaseFlowHelper purchaseFlowHelper = this.manager.listener;
        if (BillingUtils.isOk(btuVar)) {
            if (billingClientWrapper == null) {
                return;
            }
            Activity fragmentActivity = (Activity) this.activityRef.get();
            if (fragmentActivity == null) {
                BillingResult result = BillingUtils.buildResult(1, context, "activity is null");
                this.manager.logBillingResult(result, 9);
                purchaseFlowHelper.onPurchasesUpdated(result, null);
                return;
            } else if (this.manager.purchaseFlowRunning) {
                BillingResult result = BillingUtils.buildResult(6, context, "purchase flow already running");
                this.manager.logBillingResult(result, 9);
                purchaseFlowHelper.onPurchasesUpdated(result, null);
                return;
            } else {
                // The flag is set before the parameters are built, so a second task arriving
                // meanwhile is refused. The catch block below resets it.
                this.manager.purchaseFlowRunning = true;
                try {
                    ArrayList arrayList2 = new ArrayList();
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetailsInfo.getSubscriptionOfferDetails();
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(productDetailsInfo);
                    // A one-time offer token is set when present. When subscription offers exist,
                    // the token picked by BillingUtils.selectOffer is set afterwards and replaces
                    // it, and an empty subscription token throws into the catch.
                    if (productDetailsInfo.getOneTimePurchaseOfferDetails() != null) {
                        String str3 = productDetailsInfo.getOneTimePurchaseOfferDetails().getOfferToken();
                        if (str3 != null) {
                            productParamsBuilder.setOfferToken(str3);
                        }
                    }
                    if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                        String str = BillingUtils.selectOffer(subscriptionOfferDetails).getOfferToken();
                        if (TextUtils.isEmpty(str)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productParamsBuilder.setOfferToken(str);
                    }
                    arrayList2.add(productParamsBuilder.build());
                    BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                    // The flow parameters always hold exactly one product.
                    billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList(arrayList2));
                    billingClientWrapper.launchBillingFlow(fragmentActivity, billingFlowParamsBuilder.build());
                    return;
                } catch (Throwable th) {
                    this.manager.purchaseFlowRunning = false;
                    BillingResult result = BillingUtils.buildResult(6, context, th.toString());
                    this.manager.logBillingResult(result, 9);
                    purchaseFlowHelper.onPurchasesUpdated(result, null);
                    return;
                }
            }
        } else {
            purchaseFlowHelper.onPurchasesUpdated(btuVar, null);
        }
    }
}
