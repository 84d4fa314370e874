/*
 * Receives the manager's purchase-update results and passes each one to the gateway's one-shot
 * update listener, clearing the listener afterwards. On success it first reruns the purchases
 * query through runWhenConnected, and notifies only when that query answers, whatever that query's
 * result. On failure it notifies at once with a null list.
 */
package com.lorsaza.gphone.playbilling;

import com.lorsaza.gphone.acc.wnd.BillingUpdateListener;

import java.util.List;

import unnamed.BillingUtils;
import unnamed.SetupCallback;
import unnamed.StoredPurchase;

public final class PurchaseFlowHelper {

	public final BillingGateway gateway;

	public final SetupCallback callback;

	public PurchaseFlowHelper(BillingGateway gateway, SetupCallback callback) {
		this.gateway = gateway;
		this.callback = callback;
	}

	public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<StoredPurchase> purchases) {
		boolean ok = BillingUtils.isOk(result);
		BillingGateway gateway = this.gateway;
		if (ok) {
			gateway.runWhenConnected(new BillingManager.PurchasesCallback() {
				@Override
				public final void onPurchases(com.android.billingclient.api.BillingResult queryResult, List<StoredPurchase> list) {
					BillingGateway owner = PurchaseFlowHelper.this.gateway;
					BillingUpdateListener listener = owner.updateListener;
					if (listener != null) {
						// The listener gets the original update result and purchases, not the
						// result or list of the refresh query.
						listener.onPurchasesUpdated(result, purchases);
						owner.updateListener = null;
					}
				}
			});
			return;
		}
		BillingUpdateListener listener = gateway.updateListener;
		if (listener != null) {
			listener.onPurchasesUpdated(result, null);
			gateway.updateListener = null;
		}

	}
}
