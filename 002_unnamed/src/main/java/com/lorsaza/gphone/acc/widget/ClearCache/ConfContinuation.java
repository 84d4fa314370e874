/*
 * Resumes AppGroupViewModel.refreshApps after a suspension by storing the delivered result and
 * re-entering refreshApps with this object as its continuation.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import unnamed.ContinuationBase;

public final class ConfContinuation extends ContinuationBase {
	/* synthetic */ public Object result;

	/* synthetic */ public int label;

	public final /* synthetic */ WidgetClearCacheConfWnd.AppGroupViewModel owner;

	public ConfContinuation(WidgetClearCacheConfWnd.AppGroupViewModel $owner, ContinuationBase $completion) {
		this.owner = $owner;
		super($completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label and keeps its lower bits before refreshApps reads this object
		// back.
		label |= Integer.MIN_VALUE;
		return this.owner.refreshApps(this);
	}
}
