/*
 * Tracks an expanded state as a start and end pair of booleans and runs a suspendable session
 * against the host. isActive reports true while either side is set, reset clears only the end
 * side, and runWithFlows launches the work.
 */
package unnamed;

import kotlin.Unit;

public final class ExpandedStateController {
    public JobHandle jobRef;
    public final ExpandedHost host;
    public final TransitionStateHolder stateFlow;

    public ExpandedStateController(ExpandedHost host) {
        this.host = host;
        this.stateFlow = new TransitionStateHolder(Boolean.FALSE);
    }

    public final boolean isActive() {
        TransitionStateHolder state = this.stateFlow;
        return (Boolean)((ObservableValue)state.startState).getValue() || (Boolean)((ObservableValue)state.endState).getValue();
    }

    public final Object runWithFlows(DispatchMode mode, LambdaBase continuation) {
        Roles roles = new Roles(this, null, (byte)4);
        DispatchFunction3 block = new DispatchFunction3(this, mode, roles, null, (byte)3);
        Object result = CommonUtils.runSuspend(new SessionEventCoroutine(mode, this.host, block, null), continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any other
        // completion collapses to Unit.
        if (result == CoroutineStatus.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void reset() {
        Boolean value = Boolean.FALSE;
        ((ObservableValue)this.stateFlow.endState).setValue(value);
    }
}
