/*
 * A two-argument suspend lambda bound to an AppOpenAdManager that acts on the manager's provider
 * once it runs. Mode 0 destroys the provider and any other mode dispatches a StopAction to it.
 * Each call to invoke builds a fresh instance through create, which keeps the manager and mode and
 * binds the given continuation, then runs its body at once with the unit value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class LifecycleCoroutine extends LambdaBase implements BinaryFunction {
    public final byte mode;
    public final AppOpenAdManager adManager;

    public LifecycleCoroutine(AppOpenAdManager manager, Continuation continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.adManager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero mode comes out as 1, which keeps the same behaviour because invokeSuspend
        // treats every value other than 0 alike.
        switch (this.mode) {
            case 0:
                return new LifecycleCoroutine(this.adManager, continuation, (byte) 0);
            default:
                return new LifecycleCoroutine(this.adManager, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to ResultProvider and the second to Continuation3, so swapped
        // arguments throw ClassCastException.
        switch (this.mode) {
            case 0:
                ((LifecycleCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((LifecycleCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value passes through ResultKt.throwOnFailure before the provider is touched,
        // and both branches finish with the unit value.
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.adManager.getProvider().destroy();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.adManager.getProvider().dispatch(new StopAction());
                return Unit.INSTANCE;
        }
    }
}
