/*
 * Ignores the result and list it receives, and always calls onReload on the setup callback of its
 * PurchaseFlowHelper.
 */
package com.lorsaza.gphone.playbilling;

import java.util.List;

import unnamed.StoredPurchase;

public final class ReloadListener implements BillingManager.PurchasesCallback {

	public final PurchaseFlowHelper helper;

	public ReloadListener(PurchaseFlowHelper helper, com.android.billingclient.api.BillingResult result) { this.helper = helper; }

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
		this.helper.callback.onReload();
	}
}
