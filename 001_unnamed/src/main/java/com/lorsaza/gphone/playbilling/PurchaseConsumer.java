package com.lorsaza.gphone.playbilling;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.ArrayList;

import unnamed.BillingClientWrapper;
import unnamed.BillingUtils;
import unnamed.ConsumeRequest;
import unnamed.StoredPurchase;

/**
 * Pending task that consumes a purchase by token once the connection result arrives. It does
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
	public final void run(com.android.billingclient.api.BillingResult result) {
		if (BillingUtils.isOk(result)) {
			BillingManager manager = this.manager;
			BillingClientWrapper client = manager.billingClient;
			if (client != null) {
				try {
					String token = this.purchaseToken;
					ConsumeRequest request = new ConsumeRequest();
					request.purchaseToken = token;
					client.consumeAsync(request, new Object() {
						public final void onConsumeResponse(com.android.billingclient.api.BillingResult consumeResult) {
							PurchaseConsumer consumer = PurchaseConsumer.this;
							BillingManager owner = consumer.manager;
							// The consume outcome is reported under tag 7. The purchase is then
							// applied to the app through LicWnd.
							owner.reportResult(consumeResult, 7);
							PurchaseFlowHelper helper = owner.flowHelper;
							StoredPurchase consumed = consumer.purchase;
							ArrayList list = new ArrayList<>();
							list.add(consumed);
							CoreApp app = helper.callback.app;
							int size = list.size();
							int i = 0;
							while (i < size) {
								Object item = list.get(i);
								i++;
								LicWnd.applyPurchase(app, (StoredPurchase) item, true);
							}
						}
					});
					return;
				} catch (Throwable e) {
					// If consumeAsync throws, the error is reported as code 6 under tag 7, and the
					// purchase is not applied.
					String message = e.toString();
					manager.reportResult(BillingUtils.newResult(6, manager.context, message), 7);
					return;
				}
			}
		}
	}
}
