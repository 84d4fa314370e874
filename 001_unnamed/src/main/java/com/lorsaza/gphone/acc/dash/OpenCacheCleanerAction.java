/*
 * When a launched screen returns, this checks its result and, on RESULT_OK, opens the app list
 * window if every overlay permission is already granted. If any is missing, it sends the user to
 * the runtime-permissions window instead. That permission request goes through the fragment's
 * cacheCleanerLauncher, so its result comes back to the callback OptionsFrg registered on that
 * launcher. invoke makes a fresh copy through create and runs invokeSuspend straight away; the
 * body never suspends.
 */
package com.lorsaza.gphone.acc.dash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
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

@DebugMetadata(c = "com.lorsaza.gphone.acc.dash.OptionsFrg$m_oOpenCacheCleaner$1$1", f = "OptionsFrg.kt", l = {}, m = "invokeSuspend")
public final class OpenCacheCleanerAction extends SuspendLambdaBase implements BinaryLambda {
   // The arity 2 given to the base matches invoke's two arguments, a coroutine scope and a
   // completion.
   public OpenCacheCleanerAction(ActivityResult result, OptionsFrg fragment, Continuation<? super OpenCacheCleanerAction> $completion) {
      super(2, $completion);
      this.result = result;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      ResultKt.throwOnFailure($result);
      // A cancel, or any code other than RESULT_OK, skips both branches and just returns Unit.
      if (this.result.getResultCode() == Activity.RESULT_OK) {
         OptionsFrg fragment = this.fragment;
         ActivityResultLauncher<Intent> launcher = fragment.cacheCleanerLauncher;
         String[] perms = RuntimePermissionsWnd.getOverlayPermissions();
         Context ctx = fragment.requireContext();
         if (ScreenUtils.hasAllPermissions(ctx, perms)) {
            Activity activity = fragment.requireActivity();
            Intent intent = new Intent(activity, AppListWnd.class);
            // CLEAR_TOP brings an AppListWnd already in the task to the front and removes the
            // activities above it, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
         } else {
            Intent intent = new Intent(ctx, RuntimePermissionsWnd.class);
            // The permission array travels as an extra, so the permissions window asks for exactly
            // the set checked here.
            intent.putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, perms);
            launcher.launch(intent);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CoroutineScope $this$unused = (CoroutineScope)value;
      // The scope argument is cast but never used; only the completion is handed to the new copy.
      return ((OpenCacheCleanerAction)this.create($this$unused, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @NotNull
   @Override
   public final Continuation create(Object value, @NotNull Continuation completion) {
      return new OpenCacheCleanerAction(this.result, this.fragment, (Continuation<? super OpenCacheCleanerAction>)completion);
   }

   public final ActivityResult result;
   public final OptionsFrg fragment;
}
