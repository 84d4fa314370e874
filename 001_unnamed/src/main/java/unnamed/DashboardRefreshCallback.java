/*
 * Function1 callback that ignores its argument, asks the DashboardWnd to rebuild its options menu,
 * and returns Unit, so it can stand where a Kotlin lambda is expected.
 */
package unnamed;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardRefreshCallback implements Function1 {
    public final DashboardWnd wnd;

    public DashboardRefreshCallback(DashboardWnd outer) {
        this.wnd = outer;
    }

    @Override
    public final Object invoke(Object obj) {
        int initialCount = DashboardWnd.INITIAL_COUNT;
        wnd.invalidateOptionsMenu();
        return Unit.INSTANCE;
    }
}
