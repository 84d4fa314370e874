/*
 * Continuation frame that holds the locals and resume label of DialogHelpers.awaitFlow across
 * suspensions.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationBase {
    public ChoreographerClock owner;
    public long startTime;
    public long endTime;
    public StateSource source;
    public boolean done;
    public Object result;
    public int label;
    public FlingAnimation2 flow;
    public float progress;
    public Collector collector;
    public LockHandle lock;

    public ContinuationState3(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed, so awaitFlow continues from the stored
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return DialogHelpers.awaitFlow(null, 0L, null, this);
    }
}
