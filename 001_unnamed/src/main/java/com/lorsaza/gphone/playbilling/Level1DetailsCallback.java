/*
 * Handles the product details answer when buying "level1". On success it finds the entry with that
 * id and stores it and its product type in the manager's maps. It then posts a StartConnectionTask
 * that runs a LaunchFlowTask holding the window only through a weak reference. A failed query or a
 * missing entry is reported to the manager's PurchaseFlowHelper with a null list.
 */
package com.lorsaza.gphone.playbilling;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import unnamed.BillingUtils;
import unnamed.MainThreadDispatcher;
import com.android.billingclient.api.ProductDetails;

public final class Level1DetailsCallback implements BillingManager.ProductDetailsCallback {

	public final BillingManager manager;

	public final LicWnd wnd;

	public Level1DetailsCallback(BillingManager manager, LicWnd wnd) { this.manager = manager; this.wnd = wnd; }

	@Override
	public final void onProductDetails(com.android.billingclient.api.BillingResult result, List<ProductDetails> list) {
		boolean ok = BillingUtils.isOk(result);
		BillingManager manager = this.manager;
		if (ok) {
			// An ok result must arrive with a non-null list here.
			Iterator<ProductDetails> iterator = list.iterator();

			ProductDetails line;
			// The loop leaves line null when no entry matches, for example when the list holds
			// only other product ids.
			do {
				if (!iterator.hasNext()) {
					line = null;
					break;
				}

				line = iterator.next();
			} while (!line.getProductId().equals("level1"));

			if (line == null) {
				// A missing level1 entry becomes code 4, logged under tag 2.
				com.android.billingclient.api.BillingResult error = BillingUtils.buildResult(4, manager.context, "no prod details for level1");
				manager.logBillingResult(error, 2);
				manager.listener.onPurchasesUpdated(error, null);
				return;
			}

			manager.productDetailsMap.put("level1", line);
			manager.orderTokenMap.put("level1", line.getProductType());
			// The weak reference lets the LicWnd be collected while the launch task waits for a
			// connection.
			WeakReference reference = new WeakReference<>(this.wnd);
			LaunchFlowTask task = new LaunchFlowTask(manager, reference, line);
			MainThreadDispatcher.dispatchDelayed(new StartConnectionTask(manager, task), 0L);
			return;
		}
		manager.listener.onPurchasesUpdated(result, null);
	}
}
