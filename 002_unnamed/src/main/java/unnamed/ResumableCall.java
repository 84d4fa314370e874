/*
 * Stores the resumption result and label for a suspending call, and re-enters
 * SuspendingCalls.execute with itself when resumed.
 */
package unnamed;

public final class ResumableCall extends ContinuationBase {
    public ActionHandler scope;
    public LockHandle thirdState;
    public LockHandle secondState;
    public LockHandle firstState;
    public DensityWrapper lock;
    public ObjectFunction callback;
    public CoroutineJob pending;
    public ObjectFunction action;
    public CoroutineJob queue;
    public ChoreographerClock context;
    public ResultProvider owner;
    public ResultIterator iterator;
    public Object result;
    public int label;

    public ResumableCall(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation, while the lower bits keep the label value.
        this.label |= Integer.MIN_VALUE;
        return SuspendingCalls.execute(null, null,
            null, null, null, this);
    }
}
