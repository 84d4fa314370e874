/*
 * Saves SessionTracker.loadOrCreateRecord's suspended state; on resume it records the result,
 * flags label and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.AppPkgsMiscDao", f = "AppPkgsMisc.kt", l = 45, m = "Get$1TapCleaner_freeRelease")
public final class AppPkgsGetContinuation extends ContinuationImpl {
	public final SessionTracker dao;

	public int label;
	public Object result;

	public AppPkgsGetContinuation(SessionTracker sessionTracker, ContinuationImpl continuation) {
		super(continuation);
		this.dao = sessionTracker;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resume, so loadOrCreateRecord reads the remaining bits of label as
		// the point to continue from.
		this.label |= Integer.MIN_VALUE;
		return this.dao.loadOrCreateRecord(this);
	}
}
