package com.lorsaza.gphone.playbilling;

import java.util.List;

import unnamed.BaseApplication;
import unnamed.BillingUtils;
import unnamed.CancellableContinuation2;
import unnamed.DisabledState;
import unnamed.StoredPurchase;

/**
 * Bridges a purchases query into a continuation. It resumes with the list only on an ok result,
 * otherwise with null.
 */
public final class GuardedResultListener implements BillingManager.PurchasesCallback {

	public final CancellableContinuation2 continuation;

	public GuardedResultListener(CancellableContinuation2 continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
		CancellableContinuation2 continuation = this.continuation;
		try {
			// A continuation in DisabledState gets null whatever the result.
			if (CancellableContinuation2.STATE.get(continuation) instanceof DisabledState) {
				continuation.resume(null);
				return;
			}
			if (BillingUtils.isOk(result)) {
				continuation.resume(list);
				return;
			}
			continuation.resume(null);
		} catch (Exception e) {
			// Exceptions from resume are reported, not rethrown, so the billing callback path
			// carries on.
			BaseApplication app = BaseApplication.instance;
			BaseApplication.AppHolder.reportError("", e);
		}

	}
}
