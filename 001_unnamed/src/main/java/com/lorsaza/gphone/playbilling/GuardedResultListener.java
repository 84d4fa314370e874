/*
 * Adapts a purchases callback to a coroutine continuation: the purchase list goes to it on an ok
 * result, and null goes to it otherwise. Any exception thrown while resuming is reported to the
 * application with an empty message, so it never propagates back into the billing callback.
 */
package com.lorsaza.gphone.playbilling;

import java.util.List;

import unnamed.BaseApplication;
import unnamed.BillingUtils;
import unnamed.StoredPurchase;
import kotlinx.coroutines.CancellableContinuation;

public final class GuardedResultListener implements BillingManager.PurchasesCallback {

	public final CancellableContinuation continuation;

	public GuardedResultListener(CancellableContinuation continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
		CancellableContinuation continuation = this.continuation;
		try {
			// A continuation that is no longer active gets null whatever the result.
			if (!continuation.isActive()) {
				continuation.resumeWith(null);
				return;
			}
			if (BillingUtils.isOk(result)) {
				continuation.resumeWith(list);
				return;
			}
			continuation.resumeWith(null);
		} catch (Exception e) {
			BaseApplication app = BaseApplication.instance;
			BaseApplication.AppHolder.reportError("", e);
		}

	}
}
