/*
 * Overrides addSubMenu so that each new sub-menu is built around a freshly created menu item.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class ContextSubMenuBuilder extends bmu {
    public ContextSubMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        ActionView item = グ(group, id, categoryOrder, title);
        // The item and the sub-menu are linked both ways: the item records the sub-menu, and the
        // sub-menu header reuses the item's title.
        SubMenuBase subMenu = new SubMenuImpl(ギ, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }
}
