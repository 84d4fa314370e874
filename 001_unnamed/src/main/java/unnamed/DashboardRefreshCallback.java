package unnamed;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import kotlin.Unit;

public final class DashboardRefreshCallback implements Transform {
    public final DashboardWnd wnd;

    public DashboardRefreshCallback(DashboardWnd outer) {
        this.wnd = outer;
    }

    @Override
    public final Object apply(Object obj) {
        int initialCount = DashboardWnd.INITIAL_COUNT;
        // The only effect is rebuilding the dashboard's menu. The input is ignored and
        // UnitValue.INSTANCE is returned.
        wnd.invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
