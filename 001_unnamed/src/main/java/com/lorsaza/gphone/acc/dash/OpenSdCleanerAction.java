/*
 * After a launched screen returns RESULT_OK, this checks the storage permissions and opens the SD
 * cleaner window if all of them are granted. If any is missing, it launches the
 * runtime-permissions window through the fragment's sdCleanerLauncher, whose result goes to the
 * callback OptionsFrg registered for it. Unlike the cache and defaults actions, which check
 * overlay permissions, this one checks storage permissions. invoke creates a fresh copy through
 * create and runs invokeSuspend right away; nothing in the body suspends.
 */
package com.lorsaza.gphone.acc.dash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;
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

@DebugMetadata(c = "com.lorsaza.gphone.acc.dash.OptionsFrg$m_oOpenSdCleaner$1$1", f = "OptionsFrg.kt", l = {}, m = "invokeSuspend")
public final class OpenSdCleanerAction extends SuspendLambdaBase implements BinaryLambda {
    // The arity 2 matches invoke, which receives a scope and a completion.
    public OpenSdCleanerAction(ActivityResult result, OptionsFrg fragment, Continuation<? super OpenSdCleanerAction> $completion) {
        super(2, $completion);
        this.result = result;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        ResultKt.throwOnFailure($result);
        // Only RESULT_OK continues. Any other result, such as a cancel, ends here with no action.
        if (this.result.getResultCode() == Activity.RESULT_OK) {
            OptionsFrg fragment = this.fragment;
            ActivityResultLauncher<Intent> launcher = fragment.sdCleanerLauncher;
            String[] perms = RuntimePermissionsWnd.getStoragePermissions();
            Context ctx = fragment.requireContext();
            // The storage permissions must all be granted for the direct path; a single missing
            // one routes the user to the permission screen.
            if (ScreenUtils.hasAllPermissions(ctx, perms)) {
                Activity acti = fragment.requireActivity();
                Intent intent = new Intent(acti, SdCleanerWnd.class);
                // CLEAR_TOP returns to an SdCleanerWnd already in the task instead of starting
                // another on top of it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                acti.startActivity(intent);
            } else {
                Intent intent = new Intent(ctx, RuntimePermissionsWnd.class);
                // The missing-permission list is passed along, so the permission screen asks for
                // the storage set checked above.
                intent.putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, perms);
                launcher.launch(intent);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope $this$unused = (CoroutineScope) value;
        // The scope is cast but unused; the new copy is tied to the given completion and runs at
        // once with Unit.
        return ((OpenSdCleanerAction) create($this$unused, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation create(Object value, @NotNull Continuation completion) {
        return new OpenSdCleanerAction(this.result, this.fragment, (Continuation<? super OpenSdCleanerAction>) completion);
    }

    public final ActivityResult result;
    public final OptionsFrg fragment;
}
