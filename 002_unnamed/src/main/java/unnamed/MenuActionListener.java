/*
 * One menu click handler for app-list entries, where the action byte chooses what happens to the
 * entry: toggle selection, force stop, show details or clear data. Every branch returns true, so
 * the click always counts as handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte action;
    public final MenuPresenter host;
    public final DialogCallback entry;

    public MenuActionListener(MenuPresenter menuPresenter, DialogCallback launcherInfo, byte b) {
        this.action = b;
        this.host = menuPresenter;
        this.entry = launcherInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DialogCallback launcherInfo = entry;
        // Any value other than 0, 1 and 2 clears data, so that branch is also the fallback.
        switch (action) {
            case 0:
                AppCacheListWnd appCacheListWnd = (AppCacheListWnd) host.target;
                // Selection mode starts only when no action mode exists, so later clicks toggle
                // entries within the same mode.
                if (appCacheListWnd.actionMode == null) {
                    appCacheListWnd.startSelectionMode();
                }
                appCacheListWnd.toggleSelection(launcherInfo);
                return true;
            case 1:
                MenuPresenter.forceStop((AppCacheListWnd) host.target, launcherInfo.packageName, 0);
                return true;
            case 2:
                // Passes 100, null and true as fixed arguments along with the entry.
                MenuPresenter.showDetails((AppCacheListWnd) host.target, launcherInfo, 100, null, true);
                return true;
            default:
                MenuPresenter.clearData((AppCacheListWnd) host.target, launcherInfo.packageName, null);
                return true;
        }
    }
}
