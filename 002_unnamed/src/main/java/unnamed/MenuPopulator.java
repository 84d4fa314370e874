/*
 * Rebuilds an Android Menu from the MenuItems that itemsProvider returns, each time populateMenu
 * runs. Plain text entries become menu items, and each item's click handler gets the entry and
 * this populator. Text-classification entries become assist items on API 28 and later. Divider
 * entries move the items after them into a new group.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.Collection;
import java.util.List;

public final class MenuPopulator {
    public final MenuActions actions;
    public final MenuProvider itemsProvider;
    public final MenuProvider visibilityProvider;
    public final View anchorView;

    public MenuPopulator(MenuActions menuActions, MenuProvider menuProvider, MenuProvider menuProvider2, View view) {
        this.actions = menuActions;
        this.itemsProvider = menuProvider;
        this.visibilityProvider = menuProvider2;
        this.anchorView = view;
    }

    /**
     * Returns false and leaves the menu untouched when the provider gives null. Otherwise the menu
     * is cleared first, so repeated calls do not stack up items, and the method returns true.
     */
    public final boolean populateMenu(Menu menu) {
        MenuItems menuItems = (MenuItems) this.itemsProvider.invoke();
        if (Intrinsics.areEqual(menuItems, (Object) null)) {
            return false;
        }
        menu.clear();
        List items = menuItems.items;
        int size = ((Collection) items).size();
        // i is the item id, i2 is the running order shared by text and assist items, and i3 is the
        // group id. All three start at 1.
        int i = 1;
        int i2 = 1;
        int i3 = 1;
        for (int index = 0; index < size; index++) {
            ContextMenuEntry entry = (ContextMenuEntry) items.get(index);
            if (entry instanceof TextContextMenuItem) {
                int i4 = i2 + 1;
                Object itemId = entry.itemId;
                // Known ids map to the platform's cut, copy, paste, select-all and autofill ids,
                // and any other entry uses its order as its id. Example: Cut, Copy, a divider,
                // then Custom gives cut with order 1 in group 1, copy with order 2 in group 1,
                // then id 3 with order 3 in group 2.
                if (Intrinsics.areEqual(itemId, CoroutineLauncher.CUT)) {
                    i = android.R.id.cut;
                } else if (Intrinsics.areEqual(itemId, CoroutineLauncher.COPY)) {
                    i = android.R.id.copy;
                } else if (Intrinsics.areEqual(itemId, CoroutineLauncher.PASTE)) {
                    i = android.R.id.paste;
                } else if (Intrinsics.areEqual(itemId, CoroutineLauncher.SELECT_ALL)) {
                    i = android.R.id.selectAll;
                } else {
                    i = Intrinsics.areEqual(itemId, CoroutineLauncher.AUTOFILL) ? android.R.id.autofill : i2;
                }
                TextContextMenuItem textContextMenuItem = (TextContextMenuItem) entry;
                MenuItem menuItemAdd = menu.add(i3, i, i2, textContextMenuItem.label);
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the item is always shown as an action.
                menuItemAdd.setShowAsAction(2);
                menuItemAdd.setOnMenuItemClickListener(new MenuItemClickHandler(textContextMenuItem, this));
                i2 = i4;
            } else if (entry instanceof TextContextMenuTextClassificationItem) {
                // Below API 28 these entries are dropped and do not use up an order number.
                if (Build.VERSION.SDK_INT >= 28) {
                    Context context = this.anchorView.getContext();
                    TextContextMenuTextClassificationItem textContextMenuTextClassificationItem = (TextContextMenuTextClassificationItem) entry;
                    AndroidUtils.addTextAssistMenuItem(menu, i2, context, textContextMenuTextClassificationItem.textClassification, textContextMenuTextClassificationItem.index, textContextMenuTextClassificationItem.icon);
                    i2++;
                }
            } else if (entry instanceof MenuDivider) {
                i3++;
            }
        }
        return true;
    }
}
