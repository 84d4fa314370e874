/*
 * Continuation that keeps CleanupRunner.run's state in its fields across suspensions;
 * invokeSuspend stores the resumed value and re-enters run with this object.
 */
package unnamed;

import java.io.File;

public final class CleanupSuspendContinuation extends ContinuationBase {

	public AppInfoOpener scanOptions;
	public int label;
	public Flow flow;
	public CachedFileSource entries;
	public File targetFile;
	public Object suspendResult;
	public final CleanupRunner owner;

	public CleanupSuspendContinuation(CleanupRunner cleanupRunner, ContinuationBase continuationBase) {
		super(continuationBase);
		this.owner = cleanupRunner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		suspendResult = obj;
		// Sets the sign bit and keeps the lower state bits, the Kotlin convention for flagging a
		// resumed call.
		this.label |= Integer.MIN_VALUE;
		return owner.run(null, this);
	}
}
