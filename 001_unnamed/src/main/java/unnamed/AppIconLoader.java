/*
 * A two-argument coroutine lambda that loads an app's icon by package name from the captured
 * activity's PackageManager. create copies the captured activity and package into a fresh instance
 * bound to a new continuation. invoke builds that instance and runs its body at once with Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorsaza.gphone.acc.misc.AppIconColorMgr$SetAppIconAndPrimaryColors$dwIcon$1", f = "AppIconColorMgr.kt", l = {}, m = "invokeSuspend")
public final class AppIconLoader extends SuspendLambdaBase implements BinaryLambda {
    public final Activity activity;
    public final String packageName;

    public AppIconLoader(Activity activity, String packageName, Continuation<? super AppIconLoader> completion) {
        // The 2 is the lambda's arity, matching the scope and continuation arguments of invoke.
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
        // If the coroutine was resumed with a failure, the stored exception is rethrown before any
        // icon lookup.
        ResultKt.throwOnFailure(result);
        // An app that cannot be found gives no icon (null).
        try {
            return this.activity.getPackageManager().getApplicationIcon(this.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope scope = (CoroutineScope) first;
        // The scope is only cast here; the body runs synchronously and returns the drawable, or
        // null, directly.
        return ((AppIconLoader) this.create(scope, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }
}
