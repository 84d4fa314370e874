/*
 * Continuation frame for JobScheduler2.addJob; it keeps the label, saved locals and last result
 * between suspensions.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationBase {
    public int label;
    public Flow frame;
    public JsonPreferenceStore store;
    public Object result;
    public final JobScheduler2 this$0;

    public SuspendingContinuation5(JobScheduler2 jobScheduler2, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = jobScheduler2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the lower label bits, then re-enters addJob with this
        // frame so it can continue from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addJob(null, this);
    }
}
