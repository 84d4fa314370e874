/*
 * Continuation that runs a two-argument block once with scope as its receiver and itself as the
 * continuation, then finishes with the result it is resumed with. The state byte steps from 0 to 1
 * to 2, and any further resume throws.
 */
package unnamed;

public final class SuspendRunner extends ContinuationBase {
    public final BinaryFunction block;
    public byte state;
    public final Continuation3 scope;

    public SuspendRunner(final Continuation3 completed, final CancellableJob context, final BinaryFunction block, final Continuation3 scope) {
        super(completed, context);

        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        // A state other than 0 or 1 means the runner has already finished.
        switch (this.state) {

            default:
                KeyDispatcher.throwState("This coroutine had already completed");
                return null;

            case 1:
                // On resume after the block suspended, a failure is rethrown. Otherwise the value
                // is returned as the final result.
                this.state = 2;
                ResultKt.throwOnFailure(result);
                return result;

            case 0:
                // The state is advanced before the block runs, so a resume after the block
                // suspends goes to case 1.
                this.state = 1;
                ResultKt.throwOnFailure(result);
                BinaryFunction block = this.block;
                // Checks that the block takes exactly two arguments before it is invoked with
                // scope and this.
                CoroutineLauncher.checkArity(2, block);

                return ((BinaryFunction) block).invoke(this.scope, this);
        }
    }
}
