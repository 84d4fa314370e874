/*
 * Broadcast receiver tied to one DefaultCleanerWnd. On any broadcast that has an action, it drops
 * the window's list adapter, selected packages and descriptions. If the window is resumed, it
 * shows a toast for the package-changed, app-location-changed or refresh action and reloads the
 * app list. Only the refresh action also resets the window's app repository.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

public final class CleanerStateReceiver extends BroadcastReceiver {
    public final DefaultCleanerWnd wnd;

    public CleanerStateReceiver(DefaultCleanerWnd defaultCleanerWnd) {
        super();
        this.wnd = defaultCleanerWnd;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            String refreshAction = DefaultCleanerWnd.ACTION_APP_WND_REFRESH;
            boolean isRefresh = action.equals(refreshAction);
            DefaultCleanerWnd defaultCleanerWnd = this.wnd;
            if (isRefresh) {
                // The reset happens before the list state is cleared and before any reload below.
                defaultCleanerWnd.appRepo.reset();
            }
            defaultCleanerWnd.listAdapter = null;
            defaultCleanerWnd.listView.setAdapter(null);
            defaultCleanerWnd.selectedPkgs = null;
            defaultCleanerWnd.descriptions = null;
            // When the window is not resumed the list stays cleared and nothing reloads here; an
            // unknown action reloads without a toast.
            if (defaultCleanerWnd.isResumed) {
                if (action.equals("com.lorsaza.gphone.acc.PkgChanged")) {
                    Toasts.showToast(defaultCleanerWnd, R.string.cleaner_pkg_changed_toast, Toast.LENGTH_SHORT);
                } else if (action.equals("com.lorsaza.gphone.acc.AppLocationChanged")) {
                    Toasts.showToast(defaultCleanerWnd, R.string.cleaner_app_location_changed_toast, Toast.LENGTH_SHORT);
                } else if (action.equals(refreshAction)) {
                    Toasts.showToast(defaultCleanerWnd, R.string.data_usage_monitor_toast, Toast.LENGTH_SHORT);
                }
                defaultCleanerWnd.loadAppList();
            }
        }
    }
}
