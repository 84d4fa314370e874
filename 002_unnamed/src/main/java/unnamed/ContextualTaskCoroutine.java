/*
 * Implements several three-argument suspend lambdas in one class, and the tag picks which one
 * runs. invoke builds a fresh instance bound to the caller's continuation, copies the needed
 * payload into it and immediately runs invokeSuspend with Unit, so each call starts its own body.
 * Tags 0 and 1 launch a ScheduleComponentsCoroutine variant on the global scope's default
 * dispatcher. Tag 2 starts the package size calculation, and tag 3 decrements the tracker's active
 * counter.
 */
package unnamed;

import android.content.Context;

public final class ContextualTaskCoroutine extends LambdaBase implements ActionHandler {
    public final byte tag;
    /**
     * Holds a Context for tags 0–2 and an ActiveTaskTracker for tag 3; it is set right after
     * construction or by the tracker constructor.
     */
    public Object payload;

    public ContextualTaskCoroutine(int arity, Continuation continuation, byte b) {
        super(arity, continuation);
        this.tag = b;
    }

    /**
     * Fixes the arity at 3 and the tag at 3, so this constructor always gives the
     * counter-decrementing variant.
     */
    public ContextualTaskCoroutine(ActiveTaskTracker tracker, Continuation continuation) {
        super(3, continuation);
        this.tag = (byte) 3;
        this.payload = tracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.tag) {
            case 0:
                Context context = (Context) obj;
                // This branch does not read the string argument.
                String str = (String) obj2;
                ContextualTaskCoroutine continuationImpl = new ContextualTaskCoroutine(3, (Continuation) obj3, (byte) 0);
                continuationImpl.payload = context;
                Unit unit = Unit.INSTANCE;
                continuationImpl.invokeSuspend(unit);
                return unit;
            case 1:
                Context context2 = (Context) obj;
                String str2 = (String) obj2;
                ContextualTaskCoroutine continuationImpl2 = new ContextualTaskCoroutine(3, (Continuation) obj3, (byte) 1);
                continuationImpl2.payload = context2;
                Unit unit2 = Unit.INSTANCE;
                continuationImpl2.invokeSuspend(unit2);
                return unit2;
            case 2:
                Context context3 = (Context) obj;
                String str3 = (String) obj2;
                ContextualTaskCoroutine continuationImpl3 = new ContextualTaskCoroutine(3, (Continuation) obj3, (byte) 2);
                continuationImpl3.payload = context3;
                Unit unit3 = Unit.INSTANCE;
                continuationImpl3.invokeSuspend(unit3);
                return unit3;
            default:
                Emitter emitter = (Emitter) obj;
                Throwable th = (Throwable) obj2;
                // The new instance takes the tracker from this instance's payload, so the
                // receiving instance must have been built with the tracker constructor.
                ContextualTaskCoroutine timeoutJob = new ContextualTaskCoroutine((ActiveTaskTracker) this.payload, (Continuation) obj3);
                Unit unit4 = Unit.INSTANCE;
                timeoutJob.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.tag) {
            case 0:
                Context context = (Context) this.payload;
                // throwOnFailure rethrows when the resumed value is a failure result, before any
                // work is launched.
                ResultKt.throwOnFailure(result);
                CoroutineLauncher.launch(AppScopes.globalScope, CoroutineDispatchers.defaultDispatcher, 0, new ScheduleComponentsCoroutine(context, null, (byte) 0), 2);
                return Unit.INSTANCE;
            case 1:
                Context context2 = (Context) this.payload;
                ResultKt.throwOnFailure(result);
                CoroutineLauncher.launch(AppScopes.globalScope, CoroutineDispatchers.defaultDispatcher, 0, new ScheduleComponentsCoroutine(context2, null, (byte) 1), 2);
                return Unit.INSTANCE;
            case 2:
                Context context3 = (Context) this.payload;
                ResultKt.throwOnFailure(result);
                PackageSizeCalculator2.startCalc(context3);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                ((ActiveTaskTracker) this.payload).activeCount.decrementAndGet();
                return Unit.INSTANCE;
        }
    }
}
