/*
 * Runnable job whose kind, fixed at construction, picks what run does to target: kind 0 clears a
 * FailableTask callback, 1 hands an AppSettings2 values map to its receiver, 2 calls
 * handleDismiss, and any other kind calls disconnect.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class RunnableTask2 extends ScheduledJob {
    public final byte kind;
    public final Object target;

    public RunnableTask2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        int i = 7 ^ 0xfffffffc;
        int j = 0x79640000 ^ 0x3bd050ea;
    }

    @Override
    public final void run() {
        // target is cast per kind, so a mismatched kind and target fails with ClassCastException
        // when the job runs.
        switch (this.kind) {
            case 0:
                ((FailableTask) this.target).callback = null;
                return;
            case 1:
                ((MapReceiver) ((AppSettings2) this.target).receiver).receive((ConcurrentHashMap) ((AppSettings2) this.target).values);
                return;
            case 2:
                ((BaseDialogFragment2) this.target).handleDismiss();
                return;
            default:
                ((ContextAwareClient) this.target).disconnect();
                return;
        }
    }
}
