package com.lorsaza.gphone.playbilling;

import java.util.List;

import unnamed.BaseApplication;
import unnamed.BillingUtils;
import unnamed.DisabledState;
import unnamed.StoredPurchase;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Bridges a purchases query into a continuation. It resumes with the list only on an ok result,
 * otherwise with null.
 */
public final class GuardedResultListener implements BillingManager.PurchasesCallback {

	public final CancellableContinuationImpl continuation;

	public GuardedResultListener(CancellableContinuationImpl continuation) {
		this.continuation = continuation;
	}

	@Override
	public final void onPurchases(com.android.billingclient.api.BillingResult result, List<StoredPurchase> list) {
		CancellableContinuationImpl continuation = this.continuation;
		try {
			// A continuation in DisabledState gets null whatever the result.
			if (CancellableContinuationImpl.STATE.get(continuation) instanceof DisabledState) {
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
