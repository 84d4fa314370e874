package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
/**
 * Coroutine that hands the startup window's content view to the callback given for it, once the
 * layout is set.
 */
public final class SetContentViewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2<Object, Object, Object> inflater;
    public final Activity activity;
    public int label;

    public SetContentViewTask(Function2<Object, Object, Object> inflater, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetContentViewTask(inflater, activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (ContentViewInflaterKt.ContentViewInflater(inflater, activity, this) == suspended) {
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
        return ((SetContentViewTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
