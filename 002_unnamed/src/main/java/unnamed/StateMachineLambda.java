/*
 * One function class that covers four small actions on a Logger2, chosen by the state byte. invoke
 * creates a fresh instance bound to the given continuation with the same state, then runs its
 * invokeSuspend at once with Unit. invokeSuspend rethrows any failure carried in its argument
 * before acting. Every path returns KotlinUnit.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;

public final class StateMachineLambda extends LambdaBase implements Function1 {
    public final byte state;
    public final Logger2 owner;

    public StateMachineLambda(final Logger2 owner, final Continuation continuation, final byte state) {
        super(1, continuation);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte state = this.state;
        final Unit instance = Unit.INSTANCE;
        final Logger2 logger2 = this.owner;
        final Continuation continuation = (Continuation)o;
        // Each call builds a new instance, so this object's own state and owner are never changed.
        // Any state above 2 is normalized to 3.
        switch (state) {
            case 0: {
                new StateMachineLambda(logger2, continuation, (byte)0).invokeSuspend(instance);
                return instance;
            }
            case 1: {
                new StateMachineLambda(logger2, continuation, (byte)1).invokeSuspend(instance);
                return instance;
            }
            case 2: {
                new StateMachineLambda(logger2, continuation, (byte)2).invokeSuspend(instance);
                return instance;
            }
            default: {
                new StateMachineLambda(logger2, continuation, (byte)3).invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final byte state = this.state;
        final Unit instance = Unit.INSTANCE;
        final Logger2 logger2 = this.owner;
        switch (state) {
            default: {
                // Runs for states 3 and up: stops the logger.
                ResultKt.throwOnFailure(o);
                logger2.stop();
                return instance;
            }
            case 2: {
                ResultKt.throwOnFailure(o);
                // Passes the current running flag back through setRunning, so any work setRunning
                // does runs again without changing the value.
                logger2.setRunning(logger2.running);
                return instance;
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                logger2.start();
                return instance;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                // State 0 only clears the flag and calls neither start nor stop.
                logger2.running = false;
                return instance;
            }
        }
    }
}
