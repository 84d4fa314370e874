package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long presses on the app cache list: in selection mode they toggle the app like a tap; otherwise
 * they are left to the list's context menu.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AppCacheListActivity owner;

    public ItemLongClickListener(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AppCacheListActivity wnd = owner;
        if (wnd.actionMode == null) {
            return false;
        }
        AppInfo app = wnd.getAppItemAt(position - wnd.listView.getHeaderViewsCount());
        if (app != null) {
            wnd.toggleAppSelection(app);
        }
        return true;
    }
}
