/*
 * Adapts a menu item's action-expand listener. On each expand or collapse event,
 * menuMapper.mapItem translates the item before it reaches the wrapped listener. The listener's
 * boolean answer is returned unchanged, so the listener still decides whether the event proceeds.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuMapper menuMapper;
    public final MenuItem.OnActionExpandListener listener;

    public MenuExpandListenerWrapper(MenuMapper menuMapper, MenuItem.OnActionExpandListener listener) {
        this.menuMapper = menuMapper;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem mappedItem = menuMapper.mapItem(item);
        return listener.onMenuItemActionCollapse(mappedItem);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem mappedItem = menuMapper.mapItem(item);
        return listener.onMenuItemActionExpand(mappedItem);
    }
}
