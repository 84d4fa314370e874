/*
 * A two-argument coroutine lambda that asks the captured CircleWidgetConfig to refresh its storage
 * info using the captured Context. As with the other suspend lambdas, create copies both captures
 * into a new instance bound to the given continuation, and invoke runs that instance's body at
 * once.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.StorageInfoFrg$_InitStorageCircleViews$4", f = "StorageInfoFrg.kt", l = {}, m = "invokeSuspend")
public final class StorageCircleLoader extends SuspendLambdaBase implements BinaryLambda {
    public final CircleWidgetConfig $loader;
    public final Context $malloc;

    public StorageCircleLoader(CircleWidgetConfig loader, Context context, Continuation<? super StorageCircleLoader> completion) {
        // The 2 is the lambda's arity: a scope and a continuation.
        super(2, (Continuation) completion);
        this.$loader = loader;
        this.$malloc = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StorageCircleLoader(this.$loader, this.$malloc, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before the refresh can run.
        ResultKt.throwOnFailure($result);
        this.$loader.refreshStorageInfo(this.$malloc);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        // The scope is only cast; refreshStorageInfo runs synchronously within this call, and Unit
        // is returned.
        return ((StorageCircleLoader) this.create(scope, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
