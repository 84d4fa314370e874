/*
 * Menu-item listener that launches the bound item's package through AppActions, using the owner's
 * host.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemClickHandler
        implements MenuItem.OnMenuItemClickListener {
    public final AppActions owner;
    public final AppInfo item;

    public MenuItemClickHandler(AppActions owner, AppInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppActions.launchPackage(owner.host, item.packageName, null);
        // Returning true reports the click as consumed.
        return true;
    }
}
