package unnamed;

import android.view.MenuItem;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * The "details" item of an app's long-press menu in the app cache list: opens the app's options
 * window. The click is always consumed.
 */
public final class AppDetailsMenuListener implements MenuItem.OnMenuItemClickListener {
    public final AppActions owner;
    public final AppInfo item;

    public AppDetailsMenuListener(AppActions owner, AppInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppOptsWnd.Launcher.launch(owner.host, item.packageName, null);
        return true;
    }
}
