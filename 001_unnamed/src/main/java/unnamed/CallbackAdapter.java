/*
 * A single adapter wraps one target object and serves three unrelated callback interfaces. Each
 * method casts target to the type it needs, so every instance must be built with the target that
 * matches the interface it is used through; a mismatch fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.main.StickyCheckScheduler;
import com.lorsaza.gphone.acc.setup.SetupFragment;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CallbackAdapter implements ActivityResultCallback, Continuation, DoubleFunction {
  public final Object target;

  public CallbackAdapter(Object obj) {
    this.target = obj;
  }

  /**
   * Task continuation: target must be a Callable, and CrashlyticsWorker receives it together with
   * the finished task.
   */
  @Override
  public final Object 驐(Task task) {

    Callable callable = (Callable) target;

    return CrashlyticsWorker.驐(callable, task);
  }

  /**
   * Activity result: target must be a SetupFragment. Only a value of -1, which matches
   * Activity.RESULT_OK, enables noty_icon_enable and commits it, then schedules
   * CacheCheckerWorker. If the sticky check cannot be scheduled, the cache notification is
   * cancelled, and finally the listener is told that setup finished. Any other value does nothing.
   */
  @Override
  public final void 鬤(Object obj) {
    SetupFragment fragment = (SetupFragment) target;
    ActivityResult it = (ActivityResult) obj;
    SetupFragment.Companion
        checker = SetupFragment.checker;
    if (it.巘 == -1) {
      Context c = fragment.requireContext();
      String tag = PrefWnd.TAG;
      SharedPreferences prefs = PrefWnd.SettingsFragment
          .getPrefs(c);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("noty_icon_enable", true);
      PrefUtils.commit(editor);

      CacheCheckerWorker.schedule(c);

      if (!StickyCheckScheduler.scheduleStickyCheck(c)) {
        CacheNotifier.cancelCacheNotification(c);
      }

      fragment.getListener().onFinished();
    }
  }

  /**
   * target must be an Rgb. x goes through ColorTransform.transform with two of its fields, and the
   * result through the function held in 籗.
   */
  @Override
  public final double 齻(double x) {
    Rgb rgb = (Rgb) this.target;
    return ((Rgb) rgb).籗.齻(ColorTransform.transform(x, ((Rgb) rgb).鐻, ((Rgb) rgb).ػ));
  }
}
