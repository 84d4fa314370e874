/*
 * Job node that keeps a child job and uses the inherited parentJob. getParent returns that parent.
 * A child cancellation passes the parent to childJob.pending. shouldRetry delegates to the
 * parent's cancelWith. handlesException is always true.
 */
package unnamed;

/**
 * Links a child job to its parent job.
 */
public final class ParentChildHandle extends JobNodeBase implements Retryable {
	public final Subscription childJob;

	public ParentChildHandle(Subscription childJob) {
		this.childJob = childJob;
	}

	@Override
	public final Callback2 getParent() {
		Subscription parentJob = this.parentJob;
		// The ternary returns parentJob unchanged, including when it is null.
		Subscription custom = parentJob != null ? parentJob : null;
		return custom;
	}

	@Override
	public final void childCancelled(Throwable throwable) {
		Subscription parentJob = this.parentJob;
		Subscription custom = parentJob != null ? parentJob : null;
		childJob.pending(custom);
	}

	@Override
	public final boolean shouldRetry(Throwable throwable) {
		Subscription custom = parentJob;
		// Assumes parentJob is set; a null parent throws NullPointerException here.
		return custom.cancelWith(throwable);
	}

	@Override
	public final boolean handlesException() {
		return true;
	}
}
