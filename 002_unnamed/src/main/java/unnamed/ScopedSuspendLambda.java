/*
 * Runs a small suspend block against a shared ClearListener, and the mode byte chooses one of two
 * actions. Mode 0 invokes the listener's current value as an Invokable; any other mode reports
 * Dispatcher4.getResult() through onResult. invoke builds a fresh copy through create and runs it
 * at once with Unit.
 */
package unnamed;

public final class ScopedSuspendLambda extends SuspendLambda implements Function2 {
    public final byte mode;
    public final ClearListener state;

    public ScopedSuspendLambda(ClearListener clearListener, Continuation2 continuation2, byte b) {
        super(2, continuation2);
        this.mode = b;
        this.state = clearListener;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        switch (this.mode) {
            case 0:
                return new ScopedSuspendLambda(this.state, completion, (byte) 0);
            default:
                return new ScopedSuspendLambda(this.state, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                ((ScopedSuspendLambda) create((Continuation2) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ScopedSuspendLambda) create((Continuation2) p2, (CoroutineScope) p1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.mode) {
            case 0:
                // The incoming result goes through Result.getOrThrow before the listener is
                // touched.
                Result.getOrThrow(p1);
                ((Invokable) this.state.getValue()).invoke();
                return Unit.INSTANCE;
            default:
                Result.getOrThrow(p1);
                this.state.onResult(Dispatcher4.getResult());
                return Unit.INSTANCE;
        }
    }
}
