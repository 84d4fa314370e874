/*
 * Pending task that, once the connection result arrives, queries in-app purchases and routes the
 * answer through a PurchaseCacheListener, which saves it and then calls the
 * ProductDetailsCacheListener. A missing client becomes code 5 and a client that isn't ready
 * becomes code 2. Both are logged under tag 6 and handed to the cache listener with an empty list.
 * A failed connection result goes straight to the listener with null.
 */
package com.lorsaza.gphone.playbilling;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;
import unnamed.BillingUtils;
import unnamed.PurchasesQuery;

public final class QueryPurchasesTask implements BillingManager.PendingTask {

	public final BillingManager manager;

	public final ProductDetailsCacheListener listener;

	public QueryPurchasesTask(BillingManager manager, ProductDetailsCacheListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void execute(com.android.billingclient.api.BillingResult result) {
		if (BillingUtils.isOk(result)) {
			PurchaseCacheListener cacheListener = new PurchaseCacheListener(this);
			BillingManager manager = this.manager;
			Context context = manager.context;
			ArrayList<Purchase> list = new ArrayList<>();
			BillingClient client = manager.billingClient;
			if (client == null) {
				com.android.billingclient.api.BillingResult error = BillingUtils.buildResult(5, context, "billing client is null");
				manager.logBillingResult(error, 6);
				cacheListener.onPurchases(error, list);
				return;
			}
			if (!manager.isReady()) {
				com.android.billingclient.api.BillingResult error = BillingUtils.buildResult(2, context, "billing client is not ready");
				manager.logBillingResult(error, 6);
				cacheListener.onPurchases(error, list);
				return;
			}
			System.currentTimeMillis();
			// Only the "inapp" product type is queried here.
			manager.queryPurchasesAsync(client, new PurchasesQuery(manager, list, cacheListener), "inapp");
			return;
		}
		this.listener.onPurchases(result, null);
	}
}
