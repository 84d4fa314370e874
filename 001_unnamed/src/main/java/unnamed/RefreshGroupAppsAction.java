/*
 * Transform that, each time it is applied, refreshes the window's spinner and returns Unit; the
 * incoming map is only cast.
 */
package unnamed;

import com.lorsaza.gphone.acc.group.ui.ShowAppsOfGroupsWnd;

import java.util.Map;
import kotlin.Unit;

public final class RefreshGroupAppsAction implements Transform {
    public final ShowAppsOfGroupsWnd wnd;

    public RefreshGroupAppsAction(ShowAppsOfGroupsWnd showAppsOfGroupsWnd) {
        this.wnd = showAppsOfGroupsWnd;
    }

    @Override
    public final Object apply(Object obj) {
        Map allApps = (Map) obj;
        wnd.updateSpinner();
        return Unit.INSTANCE;
    }
}
