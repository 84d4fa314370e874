/*
 * Sits between a purchases query and its caller. On an ok result with a non-null list, it marks
 * the gateway's purchases as loaded and replaces the map's contents, keyed by product id, under
 * the map's lock. In every case it then forwards the original result and list unchanged.
 */
package com.lorsaza.gphone.playbilling;

import androidx.collection.MutableScatterMap;

import java.util.List;

import unnamed.BillingUtils;
import unnamed.StoredPurchase;

public final class ProductDetailsCacheListener implements BillingManager.PurchasesCallback {

	public final BillingGateway gateway;

	public final BillingManager.PurchasesCallback callback;

	public ProductDetailsCacheListener(BillingGateway gateway, BillingManager.PurchasesCallback purchasesCallback) {
		this.gateway = gateway;
		this.callback = purchasesCallback;
	}

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
		if (BillingUtils.isOk(result)) {
			BillingGateway gateway = this.gateway;
			if (list != null) {
				MutableScatterMap<String, StoredPurchase> map = gateway.purchases;
				synchronized (map) {
					// Clearing and refilling inside the lock keeps getCachedPurchases from reading
					// a half-built map.
					gateway.purchasesLoaded = true;
					gateway.purchases.clear();
					for (StoredPurchase purchase : list) {
						// If two purchases share a product id, the later one in the list wins.
						gateway.purchases.put(purchase.getProductId(), purchase);
					}
				}
			}
		}

		this.callback.onPurchases(result, list);
	}
}
