/*
 * Acts as a two-argument suspend lambda whose stateIndex, from 0 to 5, picks a branch in each
 * method, and every branch does the same work. invoke casts its arguments, asks create for a fresh
 * copy with the same owner and stateIndex bound to the given continuation, and runs invokeSuspend
 * on that copy with Unit. invokeSuspend checks its argument with ResultKt.throwOnFailure and returns Unit. The instance
 * that invoke is called on is never itself run.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CoroutineContinuation extends LambdaBase
        implements BinaryFunction {
    /**
     * Any value outside 0 to 4 takes the default branch and is copied as 5, so an instance built
     * with 7 yields copies whose stateIndex is 5.
     */
    public final byte stateIndex;
    public final BaseTask2 owner;

    public CoroutineContinuation(BaseTask2 owner,
                                 Continuation completion,
                                 byte stateIndex) {
        // Passes 2, which matches the two arguments that invoke takes, together with the
        // completion to LambdaBase.
        super(2, completion);
        this.stateIndex = stateIndex;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        byte stateIndex = this.stateIndex;
        BaseTask2 owner = this.owner;
        switch (stateIndex) {
            case 0:
                return new CoroutineContinuation(owner, completion, (byte) 0);
            case 1:
                return new CoroutineContinuation(owner, completion, (byte) 1);
            case 2:
                return new CoroutineContinuation(owner, completion, (byte) 2);
            case 3:
                return new CoroutineContinuation(owner, completion, (byte) 3);
            case 4:
                return new CoroutineContinuation(owner, completion, (byte) 4);
            default:
                return new CoroutineContinuation(owner, completion, (byte) 5);
        }
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        byte stateIndex = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        // Both arguments are cast before any branch runs, so a wrong type fails with
        // ClassCastException before any work is done.
        ResultProvider provider = (ResultProvider) result;
        Continuation continuation = (Continuation) completion;
        switch (stateIndex) {
            case 0: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                // Unit is returned whatever the copy's invokeSuspend produced.
                return unit;
            }
            case 1: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                return unit;
            }
            default: {
                ((CoroutineContinuation) create(provider, continuation))
                        .invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte stateIndex = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch (stateIndex) {
            case 0:
                // When reached through invoke, obj is always Unit. When called directly, whatever
                // the caller passes goes on to ResultKt.throwOnFailure.
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }
}
