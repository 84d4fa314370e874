package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine of the startup wizard's continue button: counts down and then shows and enables
 * it (ButtonAnimator.delayToShow).
 */
public final class ButtonRevealTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonAnimator animator;
    public final int delay;
    public int label;

    public ButtonRevealTask(ButtonAnimator animator, int delay, Continuation continuation) {
        super(2, continuation);
        this.animator = animator;
        this.delay = delay;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ButtonRevealTask(animator, delay, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayToShowCoroutineKt.delayToShow(animator, delay, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ButtonRevealTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
