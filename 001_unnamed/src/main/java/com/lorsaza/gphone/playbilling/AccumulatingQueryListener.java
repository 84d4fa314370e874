/*
 * Collects product details across a chain of queries. Each ok answer adds its list to the shared
 * details list. Once the pending queue is empty, the whole list goes to the callback with a fresh
 * ok result; otherwise the manager is asked to query what is still pending, using the same list
 * and callback. A failed answer goes straight to the callback with a null list, and whatever was
 * gathered is not passed on.
 */
package com.lorsaza.gphone.playbilling;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BillingUtils;
import com.android.billingclient.api.ProductDetails;

public final class AccumulatingQueryListener implements BillingManager.ProductDetailsCallback {

	public final BillingManager manager;

	public final ArrayList details;

	public final LinkedList pending;

	public final BillingManager.ProductDetailsCallback callback;

	public AccumulatingQueryListener(BillingManager manager, ArrayList details, LinkedList pending, BillingManager.ProductDetailsCallback callback) { this.manager = manager; this.details = details; this.pending = pending; this.callback = callback; }

	@Override
	public final void onProductDetails(com.android.billingclient.api.BillingResult result, List<ProductDetails> list) {
		boolean ok = BillingUtils.isOk(result);
		BillingManager.ProductDetailsCallback callback = this.callback;
		if (ok) {
			ArrayList details = this.details;
			// A null list on an ok result adds nothing, but the chain still continues.
			if (list != null) {
				details.addAll(list);
			}

			LinkedList pending = this.pending;
			boolean empty = pending.isEmpty();
			BillingManager manager = this.manager;
			if (empty) {
				// The manager's own ok result is reported here, not the result of the last page.
				callback.onProductDetails(manager.createOkResult(), details);
				return;
			}
			manager.queryProductDetails(pending, details, callback);
			return;
		}
		callback.onProductDetails(result, null);
	}
}
