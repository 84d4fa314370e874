/*
 * Coroutine body that counts the installed apps on the ignore list for a context and returns that
 * count boxed as an Integer. create copies the context into a fresh instance for each run. invoke
 * passes Unit to invokeSuspend and returns its result, so callers receive the Integer directly.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: LargeCacheFrg.kt */
@DebugMetadata(c = "com.lorsaza.gphone.acc.dash.LargeCacheFrg$_UpdateIgnoredAppsViews$2", f = "LargeCacheFrg.kt", l = {}, m = "invokeSuspend")
public final class IgnoredAppsCount extends SuspendLambdaBase implements BinaryLambda {
    public final Context context;

    public IgnoredAppsCount(Context context, Continuation<? super IgnoredAppsCount> continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IgnoredAppsCount(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IgnoredAppsCount) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Exceptions thrown by the store are not caught here and propagate out of the coroutine.
        return new Integer(IgnoredAppsStore.countInstalledIgnored(this.context));
    }
}
