/*
 * Menu item listener that passes the populator's actions to the host item's onClick. Returning
 * true tells Android the click was handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final TextContextMenuItem host;
    public final MenuPopulator payload;

    public MenuItemClickHandler(TextContextMenuItem textContextMenuItem, MenuPopulator menuPopulator) {
        this.host = textContextMenuItem;
        this.payload = menuPopulator;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.host.onClick.invoke(this.payload.actions);
        return true;
    }
}
