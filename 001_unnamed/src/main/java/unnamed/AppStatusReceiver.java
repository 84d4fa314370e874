package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

public final class AppStatusReceiver extends BroadcastReceiver {
    public final WidgetSettingsFrg fragment;

    public AppStatusReceiver(WidgetSettingsFrg fragment) {
        this.fragment = fragment;
    }

    // Refreshes the fragment's view once it is resumed when the service reports status 1 or 2.
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, or one with no action set, is ignored.
        if (action != null && action.equals("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated")) {
            // A missing "su" extra reads as 0, which matches neither accepted status, so nothing
            // refreshes.
            int intExtra = intent.getIntExtra("su", 0);
            if (intExtra == 1 || intExtra == 2) {
                WidgetSettingsFrg widgetSettingsFrg = this.fragment;
                View view = widgetSettingsFrg.getView();
                // The view is null when the fragment has no view. Launching then would have
                // nothing to refresh, so this is skipped.
                if (view != null) {
                    StatusRefreshLambda refresh = new StatusRefreshLambda(widgetSettingsFrg, view, null);
                    // The refresh is deferred until the fragment reaches RESUMED. A broadcast
                    // arriving while paused only runs once the fragment resumes.
                    LifecycleOwnerLaunchKt.launchWhen(widgetSettingsFrg, Lifecycle.State.RESUMED, refresh);
                }
            }
        }
    }
}
