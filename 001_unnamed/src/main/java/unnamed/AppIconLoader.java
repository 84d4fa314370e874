package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.misc.AppIconColorMgr$SetAppIconAndPrimaryColors$dwIcon$1", f = "AppIconColorMgr.kt", l = {}, m = "invokeSuspend")
public final class AppIconLoader extends SuspendLambdaBase implements BinaryLambda {
    public final Activity activity;
    public final String packageName;

    public AppIconLoader(Activity activity, String packageName, Continuation<? super AppIconLoader> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppIconLoader(this.activity, this.packageName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed earlier result is rethrown here before any loading starts.
        ResultKt.throwOnFailure(result);
        // Reading the store makes sure the icon classes are initialized.
        IconStore store = AppIcons.store;
        return AppIcons.Loader.load(this.activity, this.packageName);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScopeRef scope = (CoroutineScopeRef) first;
        // Every call builds a fresh instance and runs it with the unit value, so this object's
        // fields are never changed.
        return ((AppIconLoader) this.create(scope, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
