/*
 * Continuation state for JobScheduler2.countJobs that keeps the result and the resume label
 * between suspensions.
 */
package unnamed;

public final class SuspendCollector extends ContinuationBase {
    public JsonPreferenceStore flow;
    public JobRecord record;
    public Object result;
    public int label;
    public final JobScheduler2 owner;

    public SuspendCollector(JobScheduler2 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells countJobs that it is resuming with this object.
        label |= Integer.MIN_VALUE;

        return owner.countJobs(null, this);
    }
}
