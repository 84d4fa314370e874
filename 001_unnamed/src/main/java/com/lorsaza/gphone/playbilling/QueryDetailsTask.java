/*
 * Runs a product details query for one product type once a connection result arrives. Each id
 * becomes a QueryProductDetailsParams.Product of that same type, and the library's asynchronous
 * answer reaches the callback as a plain ProductDetails list. A non-OK connection result is passed
 * through with null details. Any exception while building or sending the query becomes a response
 * code 6 result, logged as request type 5 (QUERY_PROD_DETAILS), also with null details.
 */
package com.lorsaza.gphone.playbilling;

import android.content.Context;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import unnamed.BillingUtils;
import com.android.billingclient.api.QueryProductDetailsParams;

public final class QueryDetailsTask implements BillingManager.PendingTask {
    public final BillingManager manager;
    public final List<String> productIds;
    public final String productType;
    public final BillingManager.ProductDetailsCallback callback;

    public QueryDetailsTask(BillingManager billingManager, List<String> list, String str, BillingManager.ProductDetailsCallback querySkuListener) {
        this.manager = billingManager;
        this.productIds = list;
        this.productType = str;
        this.callback = querySkuListener;
    }

    @Override
    public final void execute(BillingResult btuVar) {
        BillingClient billingClientWrapper = this.manager.billingClient;
        Context context = this.manager.context;
        if (BillingUtils.isOk(btuVar)) {
            // Without a client, the task ends with no callback.
            if (billingClientWrapper == null) {
                return;
            }
            try {
                ArrayList arrayList = new ArrayList();
                Iterator<String> iterator = productIds.iterator();
                while (iterator.hasNext()) {
                    QueryProductDetailsParams.Product.Builder queryProductBuilder = QueryProductDetailsParams.Product.newBuilder();
                    queryProductBuilder.setProductId(iterator.next());
                    queryProductBuilder.setProductType(productType);
                    arrayList.add(queryProductBuilder.build());
                }
                QueryProductDetailsParams.Builder queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder();
                queryProductDetailsParamsBuilder.setProductList(arrayList);
                QueryProductDetailsParams build = queryProductDetailsParamsBuilder.build();
                // Only the product details list of the library's answer is forwarded, together
                // with the query's own result rather than the connection result.
                billingClientWrapper.queryProductDetailsAsync(build, (result, details) -> callback.onProductDetails(result, details.getProductDetailsList()));
            } catch (Throwable e) {
                BillingResult result = BillingUtils.buildResult(6, context, e.toString());
                this.manager.logBillingResult(result, 5);
                callback.onProductDetails(result, null);
            }
        } else {
            callback.onProductDetails(btuVar, null);
        }
    }
}
