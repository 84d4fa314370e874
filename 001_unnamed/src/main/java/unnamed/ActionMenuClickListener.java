/*
 * Menu click listener that toggles one app in the host activity's selection, starting selection
 * mode first when no action mode exists yet.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AppActions this$0;

    public final AppInfo app;

    public ActionMenuClickListener(AppActions appActions, AppInfo appInfo) {
        this.this$0 = appActions;
        this.app = appInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppCacheListActivity appCacheListActivity = this.this$0.host;
        if (appCacheListActivity.actionMode == null) {
            appCacheListActivity.startSelectionMode();
        }
        appCacheListActivity.toggleAppSelection(this.app);
        // Returning true marks the click as handled.
        return true;
    }
}
