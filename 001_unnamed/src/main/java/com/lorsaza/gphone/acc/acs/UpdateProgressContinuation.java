/*
 * Holds the state of a suspended BgAutoAccessPipWnd.Companion.UpdateProgress call, namely its
 * arguments, the resume label and the last result, so the call can continue later.
 */
package com.lorsaza.gphone.acc.acs;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd$Companion", f = "BgAutoAccessPipWnd.kt", l = {162}, m = "UpdateProgress")
public final class UpdateProgressContinuation extends ContinuationImpl {

	public int cur;
	public Object result;
	public String msg;
	public int total;
	public int label;
	public Context context;
	public String title;
	public final BgAutoAccessPipWnd.Companion companion;

	public UpdateProgressContinuation(BgAutoAccessPipWnd.Companion companion, ContinuationImpl continuation) {
		super(continuation);
		this.companion = companion;
	}

	// Stores the resumed value and sets the sign bit of label to mark a resumption. It then
	// re-enters UpdateProgress with placeholder arguments, passing this object, whose fields hold
	// the real ones.
	@Override
	public final Object invokeSuspend(Object $result) {
		result = $result;
		label |= Integer.MIN_VALUE;
		return companion.UpdateProgress(null, 0, 0, null, null, this);
	}
}
