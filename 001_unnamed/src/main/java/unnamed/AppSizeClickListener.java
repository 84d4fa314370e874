/*
 * Click handler that, when the device check passes, opens the size history for one app. It does
 * this by launching a coroutine on the activity's lifecycle scope with the main-immediate
 * dispatcher.
 */
package unnamed;

import android.view.View;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorsaza.gphone.acc.wnd.AppCacheFrg;

public final class AppSizeClickListener implements View.OnClickListener {
    public final AppCacheFrg host;
    public final AppInfo entry;

    public AppSizeClickListener(AppCacheFrg host, AppInfo entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = host.requireActivity();
        AppInfo info = this.entry;
        // Package and display name are read into locals before launch, so the lambda captures
        // plain strings rather than the entry.
        String s = info.packageName;
        String s1 = info.displayName;

        // When the device check fails, the click does nothing.
        if (!DeviceChecks.isAtLeastAndroid10()) {
            return;
        }
        CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, null, (scope, cont) -> OpenSizeHistoryCoroutineKt.openSizeHistory(activity, s, s1, (Continuation) cont), 2);
    }
}
