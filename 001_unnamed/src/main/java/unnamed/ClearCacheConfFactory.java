/*
 * Supplies one of two values, chosen by typeId, from the object captured at construction. typeId 0
 * builds the apps list adapter of a BaseGroupAppsListFrg. Any other typeId reads the saved
 * clear-cache widget state for the configuration window's widget id.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg;
import com.lorsaza.gphone.acc.widget.ClearCache.ClearCacheWidgetState;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import kotlin.reflect.KProperty;

public final class ClearCacheConfFactory implements Supplier {
    public final int typeId;
    public final Object captured;

    public ClearCacheConfFactory(int typeId, final Object captured) {
        this.typeId = typeId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.typeId) {
            case 0:
                // captured must match typeId, or this cast throws ClassCastException.
                BaseGroupAppsListFrg baseGroupAppsListFrg = (BaseGroupAppsListFrg) this.captured;
                KProperty<Object>[] observablevalueArr = BaseGroupAppsListFrg.viewRefs;
                // The adapter's boolean flag is true only when the fragment is not a
                // GroupAppsListFragment.
                return baseGroupAppsListFrg.new AppListAdapter(baseGroupAppsListFrg.requireContext(), !(baseGroupAppsListFrg instanceof GroupAppsListFragment));
            default:
                WidgetClearCacheConfWnd widgetClearCacheConfWnd = (WidgetClearCacheConfWnd) this.captured;
                int i = WidgetClearCacheConfWnd.DEFAULT_POSITION;
                int appWidgetId = widgetClearCacheConfWnd.getAppWidgetId();
                // State comes from the window's own private "widget_clear_cache" preferences,
                // keyed by its app widget id.
                return ClearCacheWidgetState.Storage.readState(widgetClearCacheConfWnd, widgetClearCacheConfWnd.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE), appWidgetId);
        }
    }
}
