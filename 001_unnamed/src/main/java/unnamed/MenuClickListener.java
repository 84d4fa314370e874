/*
 * Menu click handler that opens the bound app item through its owner's host, passing 100 and true,
 * and reports the click as handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final AppActions owner;
    public final AppInfo item;

    public MenuClickListener(AppActions owner, AppInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        AppActions.openItem(this.owner.host, this.item, 100, null, true);
        return true;
    }
}
