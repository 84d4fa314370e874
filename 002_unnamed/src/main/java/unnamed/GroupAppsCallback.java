/*
 * Callback for ShowAppsOfGroupsWnd with two modes. Mode 0 takes a Map and refreshes the window's
 * groups without reading the map; every other mode takes a Boolean and shows the groups panel when
 * it is true and hides it when it is false.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;

import java.util.Map;

public final class GroupAppsCallback implements ObjectFunction {
    public final byte mode;
    public final ShowAppsOfGroupsWnd window;

    public GroupAppsCallback(ShowAppsOfGroupsWnd wnd, byte mode) {
        this.mode = mode;
        window = wnd;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        Object unit = KotlinUnit.INSTANCE;
        ShowAppsOfGroupsWnd wnd = this.window;
        switch (mode) {
            case 0 -> {
                Map map = (Map) arg;
                String str = ShowAppsOfGroupsWnd.TAG;
                wnd.refreshGroups();
                return unit;
            }
            default -> {
                Boolean visible = (Boolean) arg;
                // Unboxing throws NullPointerException if arg is null.
                boolean bool = visible.booleanValue();
                String str2 = ShowAppsOfGroupsWnd.TAG;
                if (bool) {
                    wnd.showGroupsPanel();
                } else {
                    wnd.hideGroupsPanel();
                }
                return unit;
            }
        }
    }
}
