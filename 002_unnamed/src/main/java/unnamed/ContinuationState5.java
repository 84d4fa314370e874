/*
 * Continuation frame for the suspending removeJob of JobScheduler2, which stores the resumed
 * result and state flags and then re-enters removeJob with itself.
 */
package unnamed;

public final class ContinuationState5 extends ContinuationBase {
    public Object savedResult;
    public int stateFlags;
    public JsonPreferenceStore continuation;
    public ValueFlow result;
    public final JobScheduler2 owner;

    public ContinuationState5(JobScheduler2 jobScheduler, ContinuationBase completion) {
        this.owner = jobScheduler;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.savedResult = object;
        // sign bit marks this call as a resumption of the suspended function
        this.stateFlags |= Integer.MIN_VALUE;
        // This object goes back into removeJob so the call can continue from the state stored
        // here; the first argument is null on this resumed path.
        return this.owner.removeJob(null, this);
    }
}
