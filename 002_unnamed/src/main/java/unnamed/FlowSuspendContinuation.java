/*
 * Holds the suspended state of PreferenceEditor.save; on resume it stores the delivered value and
 * calls save again with this frame to continue.
 */
package unnamed;

public final class FlowSuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final PreferenceEditor owner;

    public FlowSuspendContinuation(PreferenceEditor preferenceEditor, Continuation3 continuation3) {
        super(continuation3);
        this.owner = preferenceEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resumed call for the suspend state machine.
        label |= 0x80000000;
        return owner.save(this);
    }
}
