package com.lorsaza.gphone.playbilling;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.ArrayList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import unnamed.BillingUtils;
import unnamed.StoredPurchase;

/**
 * Pending task that acknowledges a purchase by token once the connection result arrives. It does
 * nothing when that result is not ok or there is no client.
 */
public final class PurchaseConsumer implements BillingManager.PendingTask {

	public final BillingManager manager;

	public final String purchaseToken;

	public final StoredPurchase purchase;

	public PurchaseConsumer(BillingManager manager, String purchaseToken, StoredPurchase purchase) {
		this.manager = manager;
		this.purchaseToken = purchaseToken;
		this.purchase = purchase;
	}

	@Override
	public final void execute(com.android.billingclient.api.BillingResult result) {
		if (BillingUtils.isOk(result)) {
			BillingManager manager = this.manager;
			BillingClient client = manager.billingClient;
			if (client != null) {
				try {
					String token = this.purchaseToken;
					AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
					client.acknowledgePurchase(request, new AcknowledgePurchaseResponseListener() {
						@Override
						public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult consumeResult) {
							PurchaseConsumer consumer = PurchaseConsumer.this;
							BillingManager owner = consumer.manager;
							// The acknowledge outcome is reported under tag 7. The purchase is then
							// logged through LicWnd.
							owner.logBillingResult(consumeResult, 7);
							PurchaseFlowHelper helper = owner.listener;
							StoredPurchase consumed = consumer.purchase;
							ArrayList list = new ArrayList<>();
							list.add(consumed);
							CoreApp app = helper.callback.app;
							int size = list.size();
							int i = 0;
							while (i < size) {
								Object item = list.get(i);
								i++;
								LicWnd.logPurchase(app, (StoredPurchase) item, true);
							}
						}
					});
					return;
				} catch (Throwable e) {
					// If acknowledgePurchase throws, the error is reported as code 6 under tag 7, and the
					// purchase is not logged.
					String message = e.toString();
					manager.logBillingResult(BillingUtils.buildResult(6, manager.context, message), 7);
					return;
				}
			}
		}
	}
}
