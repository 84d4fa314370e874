package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Rebuilds the app cache list when apps change. Package and location changes, finished cache
 * clearing and refresh requests mark the app store for a rescan; a sort change only rebuilds the
 * list. A finished size calculation (status 2) redraws the rows. The list is rebuilt at once while
 * the window is resumed, otherwise on its next resume.
 */
public final class ChangeReceiver extends BroadcastReceiver {
    public final AppCacheListActivity owner;

    public ChangeReceiver(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        AppCacheListActivity wnd = owner;
        if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
            if (intent.getIntExtra("su", 0) == 2 && wnd.listView != null) {
                wnd.listView.invalidateViews();
            }
            return;
        }
        if (!"com.lorsaza.gphone.acc.SortChanged".equals(action)) {
            wnd.appStore.dirty = true;
        }
        wnd.listAdapter = null;
        if (wnd.listView != null) {
            wnd.listView.setAdapter(null);
        }
        if (wnd.resumed) {
            wnd.appStore.refresh(wnd, new AppListListener(wnd));
        }
    }
}
