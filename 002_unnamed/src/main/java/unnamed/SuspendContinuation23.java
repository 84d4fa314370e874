/*
 * Continuation whose fields hold the resume state for AdUtils.process.
 */
package unnamed;

import java.util.UUID;

public final class SuspendContinuation23 extends ContinuationBase {
    public Object result;
    public UUID sessionId;
    public int label;
    public final AdUtils receiver;

    public SuspendContinuation23(final AdUtils receiver, ContinuationBase completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume it stores the result, sets the sign bit of label and calls process again with
        // null and itself.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.process(null, this);
    }
}
