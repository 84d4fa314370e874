package unnamed;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that the status receiver starts when the app manager service reports a new status:
 * refreshes the storage circles and figures of the widget settings page in its view
 * (refreshStorageInfo).
 */
public final class StatusRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettingsFrg fragment;
    public final View root;
    public int label;

    public StatusRefreshLambda(WidgetSettingsFrg fragment, View root, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StatusRefreshLambda(fragment, root, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (StorageInfoRefreshCoroutineKt.refreshStorageInfo(fragment, root, this) == suspended) {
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
        return ((StatusRefreshLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
