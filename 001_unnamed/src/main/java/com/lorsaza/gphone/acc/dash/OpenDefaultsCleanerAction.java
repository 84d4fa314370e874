/*
 * When a launched screen returns with RESULT_OK, this opens the default-apps cleaner window if
 * every overlay permission is granted. Otherwise it launches the runtime-permissions window
 * through the fragment's defaultsCleanerLauncher, so the outcome returns to the callback
 * OptionsFrg registered on that launcher. It has the same shape as the cache and SD variants and
 * differs only in the target window and the launcher it uses. invoke builds a fresh instance via
 * create and runs its body at once, with no suspension.
 */
package com.lorsaza.gphone.acc.dash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import org.jetbrains.annotations.NotNull;

import unnamed.BinaryLambda;
import unnamed.ScreenUtils;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.dash.OptionsFrg$m_oOpenDefaultsCleaner$1$1", f = "OptionsFrg.kt", l = {}, m = "invokeSuspend")
public final class OpenDefaultsCleanerAction extends SuspendLambdaBase implements BinaryLambda {
    // The result and fragment captured here are the only state; create copies both into each new
    // instance.
    public OpenDefaultsCleanerAction(ActivityResult result, OptionsFrg fragment, Continuation<? super OpenDefaultsCleanerAction> $completion) {
        super(2, $completion);
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Only RESULT_OK continues. For any other code nothing is opened and no permission screen
        // is shown.
        if (this.result.getResultCode() == Activity.RESULT_OK) {
            OptionsFrg fragment = this.fragment;
            ActivityResultLauncher<Intent> launcher = fragment.defaultsCleanerLauncher;
            String[] perms = RuntimePermissionsWnd.getOverlayPermissions();
            Context ctx = fragment.requireContext();
            // If every overlay permission is granted, the cleaner window opens directly; if even
            // one is missing, the user goes to the permission screen instead.
            if (ScreenUtils.hasAllPermissions(ctx, perms)) {
                Activity acti = fragment.requireActivity();
                Intent intent = new Intent(acti, DefaultCleanerWnd.class);
                // CLEAR_TOP reuses a DefaultCleanerWnd already in the task and drops the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                acti.startActivity(intent);
            } else {
                Intent intent = new Intent(ctx, RuntimePermissionsWnd.class);
                // The same permission array is sent as an extra, so the permission screen requests
                // what was just found missing.
                intent.putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, perms);
                launcher.launch(intent);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope $this$unused = (CoroutineScope) value;
        // The scope is cast but ignored; a new instance bound to the completion runs the body with
        // Unit as its input result.
        return ((OpenDefaultsCleanerAction) create($this$unused, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation create(Object value, @NotNull Continuation completion) {
        // The value argument is ignored, and only the captured result and fragment carry over.
        return new OpenDefaultsCleanerAction(this.result, this.fragment, (Continuation<? super OpenDefaultsCleanerAction>) completion);
    }

    public final ActivityResult result;
    public final OptionsFrg fragment;
}
