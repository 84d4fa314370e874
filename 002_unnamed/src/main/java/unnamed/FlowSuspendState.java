/*
 * Suspension frame for SdkVersions.invokeFlow. It keeps the resume label, the owner, the
 * collector, the source flow and the latest result across a suspension. On resume it re-enters
 * invokeFlow with itself as the frame.
 */
package unnamed;

public final class FlowSuspendState extends CoroutineFrame {
    public int label;
    public AdCache owner;
    public FlagHolder collector;
    public ChoreographerClock sourceFlow;
    public Object result;

    public FlowSuspendState(CoroutineCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of the saved frame rather than
        // a fresh start.
        this.label |= Integer.MIN_VALUE;
        return SdkVersions.invokeFlow(null, null, null, null, this);
    }
}
