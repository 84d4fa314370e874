package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * Taps on the app cache list: in selection mode a tap toggles the app, otherwise it opens the
 * app's options window with the row's icon as the shared element. Header rows and rows without an
 * app do nothing.
 */
public final class AppListItemClickListener implements AdapterView.OnItemClickListener {
    public final AppCacheListActivity owner;

    public AppListItemClickListener(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppCacheListActivity wnd = owner;
        AppInfo app = wnd.getAppItemAt(position - wnd.listView.getHeaderViewsCount());
        if (app == null) {
            return;
        }
        if (wnd.actionMode != null) {
            wnd.toggleAppSelection(app);
            return;
        }
        Object tag = view.getTag();
        View anchor = tag instanceof AppActions.ViewHolder ? ((AppActions.ViewHolder) tag).iconView : null;
        AppOptsWnd.Launcher.launch(wnd, app.packageName, anchor);
    }
}
