/*
 * Function0 that answers one of two questions about a TransitionNode, chosen by kind: its total
 * duration, or whether it is still changing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateCheckInvoker implements Function0 {
    public final byte kind;
    public final TransitionNode node;

    public StateCheckInvoker(TransitionNode node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        TransitionNode node = this.node;
        switch (kind) {
            case 0:
                return node.totalDuration();
            default:
                // True when the target state differs from the current one, a seek is pending (a
                // value other than Long.MIN_VALUE) or seeking is active.
                return !kotlin.jvm.internal.Intrinsics.areEqual(((ObservableValue) node.targetState).getValue(), node.getCurrentState())
                        || node.pendingSeek.getLongValue() != Long.MIN_VALUE
                        || (Boolean) ((ObservableValue) node.isSeeking).getValue();
        }
    }
}
