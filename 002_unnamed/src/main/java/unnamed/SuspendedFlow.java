/*
 * Continuation for Callbacks2.dispatchSuspend: on resumption it records the result, sets the top
 * bit of flags, and calls dispatchSuspend again with the same receiver and this continuation.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendedFlow extends ContinuationBase {
    public ArrayList items;
    public int flags;
    public Object lastResult;
    public int attempts;
    public final Callbacks2 receiver;
    public Callbacks2 stateMachine;

    public SuspendedFlow(final Callbacks2 receiver, final ContinuationBase completion) {
        super(completion);
        this.receiver = receiver;
        int i = 0x4001e ^ 0x86e50000;
    }

    public final Object invokeSuspend(final Object b) {
        this.lastResult = b;
        // Integer.MIN_VALUE sets only bit 31, so the lower bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        final Object obj = Callbacks2.dispatchSuspend(this.receiver, null, this);
        return obj;
    }
}
