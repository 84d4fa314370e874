/*
 * One callback class whose mode byte selects its action. Mode 0 receives a Map and refreshes the
 * window's spinner. Any other mode receives a Boolean and shows or hides the swipe-refresh
 * indicator. Both paths return KotlinUnit.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;

import java.util.Map;

public final class EditAppsOfGroupsWndHandler implements ObjectFunction {
    public final byte mode;
    public final EditAppsOfGroupsWnd wnd;

    public EditAppsOfGroupsWndHandler(EditAppsOfGroupsWnd editAppsOfGroupsWnd, byte mode) {
        this.mode = mode;
        this.wnd = editAppsOfGroupsWnd;
    }

    @Override
    public Object invoke(Object obj) {
        byte currentMode = mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        EditAppsOfGroupsWnd editAppsOfGroupsWnd = wnd;
        switch (currentMode) {
            case 0:
                // The map is cast but not read. The spinner rebuilds from the window's own state.
                Map map = (Map) obj;
                String str = EditAppsOfGroupsWnd.PACKAGE_EXTRA_KEY;
                editAppsOfGroupsWnd.updateSpinner();
                break;
            default:
                Boolean bool = (Boolean) obj;
                String str2 = EditAppsOfGroupsWnd.PACKAGE_EXTRA_KEY;
                Lazy2 swipeRefresh = editAppsOfGroupsWnd.swipeRefresh;

                // Refreshing is changed only while the layout is enabled, so a disabled layout
                // keeps its current indicator state.
                if (((SwipeRefreshLayout) swipeRefresh.getValue()).isEnabled()) {
                    ((SwipeRefreshLayout) swipeRefresh.getValue()).setRefreshing(bool.booleanValue());
                }
                break;
        }
        return unit;
    }
}
