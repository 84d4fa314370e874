/*
 * Resumes a suspended handleIntent call on its owner. The frame keeps the owner, the resume value
 * and a label, and re-enters handleIntent with itself as the continuation.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd;

public final class BgBatchTaskerWndContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public final BgBatchTaskerWnd owner;

	public BgBatchTaskerWndContinuation(BgBatchTaskerWnd bgBatchTaskerWnd, ContinuationBase contination) {
		super(contination);
		this.owner = bgBatchTaskerWnd;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.handleIntent(null, false, this);
	}
}
