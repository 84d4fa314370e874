/*
 * Saves BgBatchTaskerWnd.handleIntent's suspended state; on resume it stores the result, sets
 * label's sign bit and calls handleIntent again with the service, null, false and itself.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd", f = "BgBatchTaskerWnd.kt", l = {337, 348}, m = "_HandleIntent")
public final class HandleIntentContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public final BgBatchTaskerWnd service;

	public HandleIntentContinuation(BgBatchTaskerWnd service, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.service = service;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resume, so handleIntent continues from label's remaining bits.
		this.label |= Integer.MIN_VALUE;
		return BgBatchTaskerWnd.handleIntent(this.service, null, false, this);
	}
}
