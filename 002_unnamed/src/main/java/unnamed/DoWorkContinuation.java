/*
 * Saved state for suspending CacheWorker.doWork: the result, the label, a flag and a command
 * carried between resumptions.
 */
package unnamed;

/**
 * Suspend-state continuation for {@link CacheWorker#doWork}.
 */
public final class DoWorkContinuation extends ContinuationBase {
    public boolean savedFlag;
    public Object result;
    public int label;
    public Command savedCommand;

    public final CacheWorker worker;

    public DoWorkContinuation(CacheWorker var1, SuspendCallback var2) {
        super(var2);
        this.worker = var1;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        this.result = var1;
        // -Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so this sets the sign bit of
        // label before doWork is re-entered with this continuation.
        this.label |= -Integer.MIN_VALUE;
        return this.worker.doWork(false, this);
    }
}
