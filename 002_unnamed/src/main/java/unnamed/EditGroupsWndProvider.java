/*
 * Supplies, on each invoke, one object from an EditAppsOfGroupsWnd, chosen by the tag byte fixed
 * at construction. Tags 0 and 1 return views, 2 returns the default view-model factory, 3 returns
 * the view-model store, and any other value returns the default creation extras.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;

public final class EditGroupsWndProvider implements zy {
    public final EditAppsOfGroupsWnd wnd;
    public final byte id;

    public EditGroupsWndProvider(EditAppsOfGroupsWnd wnd, byte t) {
        this.id = t;
        this.wnd = wnd;
    }

    @Override
    public final Object invoke() {
        byte type = id;
        EditAppsOfGroupsWnd owner = wnd;
        // Any tag outside 0 to 3, negative bytes included, falls through to the default creation
        // extras.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return owner.getDefaultViewModelCreationExtras();
                    } else {
                        return owner.getViewModelStore();
                    }
                } else {
                    return owner.getDefaultViewModelProviderFactory();
                }
            } else {
                return owner.requireView(2131297767);
            }
        } else {
            return owner.requireView(2131296751);
        }
    }
}
