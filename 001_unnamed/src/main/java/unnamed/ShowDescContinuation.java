/*
 * Coroutine body that sets flag d to true in the AppSetupShowDescFrg preference store and marks
 * the fragment's show-description state as SHOWING. It then starts the about window for a result
 * with request code 100. invoke builds a fresh instance through create for each call and runs it
 * at once with Unit. The body has no suspension points, so it completes in that call.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg$_ShowDescWndWhenResumed$1", f = "AppSetupShowDescFrg.kt", l = {}, m = "invokeSuspend")
public final class ShowDescContinuation extends SuspendLambdaBase implements BinaryLambda {
    public final com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg host;

    public ShowDescContinuation(com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg permissionFragment, Continuation<? super ShowDescContinuation> continuation2) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) continuation2);
        this.host = permissionFragment;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ShowDescContinuation(this.host, continuation2);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any preference or state is
        // changed.
        ResultKt.throwOnFailure(obj);
        com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.ShowDescriptionChecker showDescChecker = com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.checker;
        com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg permissionFragment = this.host;
        permissionFragment.requireContext();
        showDescChecker.getClass();
        NamedPrefsStore prefs = CacheRegistry.Holder.INSTANCE.getStore("AppSetupShowDescFrg");
        // Editor is an inner class, bound to the prefs instance
        PrefsStore.Editor editor = prefs.new Editor();
        editor.putBoolean("d", true);
        editor.apply(true);
        com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.ShowDescState state = permissionFragment.showDescState.getValue();
        com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.ShowDescStatus status = com.lorsaza.gphone.acc.setup.AppSetupShowDescFrg.ShowDescStatus.SHOWING;
        // The status becomes SHOWING before the launch, so it stays SHOWING even when no intent is
        // available and nothing starts.
        state.mStatus.set(status);
        String tag = AboutWnd.TAG;
        Intent intent = AboutWnd.createIntent(permissionFragment.requireContext(), 2);
        // createIntent may return null; nothing is launched then, and the body still returns Unit.
        if (intent != null) {
            permissionFragment.startActivityForResult(intent, 100, null);
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.BinaryLambda
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the same host, so no state carries over from an
        // earlier run.
        return ((ShowDescContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
