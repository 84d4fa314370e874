/*
 * Callback that mirrors a working flag onto the window's lazily created swipe-refresh layout. When
 * the layout is enabled, its refreshing indicator is set to the incoming Boolean. A disabled
 * layout is left unchanged.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd;
import kotlin.Lazy;
import kotlin.Unit;

public final class SwipeRefreshToggle implements Transform {

    public final EditAppsOfGroupsWnd wnd;

    public SwipeRefreshToggle(EditAppsOfGroupsWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final Object apply(Object isWorking) {
        Boolean refreshing = (Boolean) isWorking;
        Object swipeLayout = this.wnd.swipeLayout;
        // Reading the Lazy creates the layout on first access. A null Boolean would fail on
        // unboxing when passed to setRefreshing.
        if (((SwipeRefreshLayout) ((Lazy) swipeLayout).getValue()).isEnabled()) {
            ((SwipeRefreshLayout) ((Lazy) swipeLayout).getValue()).setRefreshing(refreshing);
        }

        return Unit.INSTANCE;
    }
}
