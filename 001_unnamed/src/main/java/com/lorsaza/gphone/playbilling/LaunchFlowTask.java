package com.lorsaza.gphone.playbilling;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BillingClientWrapper;
import unnamed.BillingFlowParams;
import unnamed.BillingUtils;
import unnamed.ProductDetailsInfo;

public final class LaunchFlowTask implements BillingManager.PendingTask {
    public final BillingManager manager;
    public final WeakReference<Activity> activityRef;
    public final ProductDetailsInfo productDetails;

    public LaunchFlowTask(BillingManager billingManager, WeakReference<Activity> weakReference, ProductDetailsInfo productDetailsInfo) {
        this.manager = billingManager;
        this.activityRef = weakReference;
        this.productDetails = productDetailsInfo;
    }

    @Override
    public final void execute(BillingResult btuVar) {
        ProductDetailsInfo productDetailsInfo = this.productDetails;
        BillingClientWrapper billingClientWrapper = this.manager.billingClient;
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
                purchaseFlowHelper.deliverResult(result, null);
                return;
            } else if (this.manager.purchaseFlowRunning) {
                BillingResult result = BillingUtils.buildResult(6, context, "purchase flow already running");
                this.manager.logBillingResult(result, 9);
                purchaseFlowHelper.deliverResult(result, null);
                return;
            } else {
                this.manager.purchaseFlowRunning = true;
                try {
                    ArrayList arrayList2 = new ArrayList();

                    List subscriptionOfferDetails = productDetailsInfo.subscriptionOffers;
                    if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                        productParamsBuilder.鬤 = productDetailsInfo;
                        if (productDetailsInfo.getSelectedOffer() != null) {
                            productDetailsInfo.getSelectedOffer().getClass();
                            String str3 = productDetailsInfo.getSelectedOffer().offerToken;
                            if (str3 != null) {
                                productParamsBuilder.驐 = str3;
                            }
                        }
                        String str = BillingUtils.selectOffer(subscriptionOfferDetails).offerToken;
                        if (TextUtils.isEmpty(str)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productParamsBuilder.驐 = str;
                        if (productParamsBuilder.鬤 == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        arrayList2.add(new BillingFlowParams.ProductDetailsParams(productParamsBuilder));
                    } else {
                        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                        productParamsBuilder.鬤 = productDetailsInfo;
                        if (productDetailsInfo.getSelectedOffer() != null) {
                            productDetailsInfo.getSelectedOffer().getClass();
                            String str4 = productDetailsInfo.getSelectedOffer().offerToken;
                            if (str4 != null) {
                                productParamsBuilder.驐 = str4;
                            }
                        }
                        if (productParamsBuilder.鬤 == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        arrayList2.add(new BillingFlowParams.ProductDetailsParams(productParamsBuilder));
                    }

                    BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
                    BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateParamsBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
                    subscriptionUpdateParamsBuilder.鬤 = true;
                    billingFlowParamsBuilder.驐 = subscriptionUpdateParamsBuilder;
                    billingFlowParamsBuilder.鬤 = new ArrayList(arrayList2);

                    billingClientWrapper.launchBillingFlow(fragmentActivity, billingFlowParamsBuilder.build());
                    return;
                } catch (Throwable th) {
                    this.manager.purchaseFlowRunning = false;
                    BillingResult result = BillingUtils.buildResult(6, context, th.toString());
                    this.manager.logBillingResult(result, 9);
                    purchaseFlowHelper.deliverResult(result, null);
                    return;
                }
            }
        } else {
            purchaseFlowHelper.deliverResult(btuVar, null);
        }
    }
}
