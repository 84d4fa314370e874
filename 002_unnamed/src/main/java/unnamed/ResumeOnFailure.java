/*
 * A job node that resumes a continuation when the job completes. It turns a CompletionState into a
 * Failure carrying its cause, and passes any other state through as a success.
 */
package unnamed;

public final class ResumeOnFailure extends JobNode {
    public final ContinuationHolder continuation;

    public ResumeOnFailure(ContinuationHolder continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean isAtomic() {
        // Always non-atomic.
        return false;
    }

    @Override
    public void completeExceptionally(Throwable th) {
        Object state = (this.job == null ? null : this.job).getState();
        if (state instanceof CompletionState) {
            this.continuation.resumeWith(new Failure(((CompletionState) state).cause));
        } else {
            this.continuation.resumeWith(Preconditions4.success(state));
        }
    }
}
