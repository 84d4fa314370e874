/*
 * After the purchase query succeeds, requests in-app product details for the stored ids. On an OK,
 * non-null answer it replaces the holder's product details map under the map's lock and marks
 * details as loaded. The callback then gets either the failed purchase result or the details
 * result.
 */
package com.lorsaza.gphone.playbilling;

import androidx.collection.MutableScatterMap;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BillingUtils;
import com.android.billingclient.api.ProductDetails;
import unnamed.StoredPurchase;

public final class InappQueryCallback implements BillingManager.PurchasesCallback {
    public final BillingGateway holder;
    public final ArrayList productIds;
    public final com.lorsaza.gphone.acc.wnd.BillingResultHandler callback;

    public InappQueryCallback(BillingGateway appBillingHolder, ArrayList arrayList, com.lorsaza.gphone.acc.wnd.BillingResultHandler inAppApiAdapter) {
        this.holder = appBillingHolder;
        this.productIds = arrayList;
        this.callback = inAppApiAdapter;
    }

    @Override
    public final void onPurchases(BillingResult btuVar, List<StoredPurchase> list) {
        // The purchase list itself is not used; only an OK result leads on to the details query.
        if (BillingUtils.isOk(btuVar)) {
            BillingManager.ProductDetailsCallback productDetailsCallback = new BillingManager.ProductDetailsCallback() {
                @Override
                public final void onProductDetails(BillingResult btuVar, List<ProductDetails> list) {
                    if (BillingUtils.isOk(btuVar)) {
                        if (list != null) {
                            MutableScatterMap<String, ProductDetails> mutableScatterMap = holder.productDetails;
                            synchronized (mutableScatterMap) {
                                holder.detailsLoaded = true;
                                // Clearing before filling leaves only the products from this
                                // answer. A product id seen twice keeps its last ProductDetails.
                                holder.productDetails.clear();
                                for (ProductDetails productDetailsInfo : list) {
                                    holder.productDetails.put(productDetailsInfo.getProductId(), productDetailsInfo);
                                }
                            }
                        } else {
                            holder.getClass();
                        }
                    }
                    callback.onBillingResult(btuVar);
                }
            };
            BillingManager billingManager = holder.billingManager;
            billingManager.getClass();
            // Builds the type-then-ids list that queryProductDetails consumes from its front.
            LinkedList linkedList = new LinkedList();
            linkedList.add("inapp");
            linkedList.add(productIds);
            billingManager.queryProductDetails(linkedList, new ArrayList(), productDetailsCallback);
            return;
        }
        callback.onBillingResult(btuVar);
    }
}
