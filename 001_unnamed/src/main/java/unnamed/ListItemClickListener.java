package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.preferred.DefaultCleanerWnd;

/**
 * Click on an app of the defaults cleaner's list: selects or deselects it for clearing, as its
 * check box and its context-menu entry do. The list's header is skipped.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DefaultCleanerWnd wnd;

    public ListItemClickListener(DefaultCleanerWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Object item = parent.getItemAtPosition(position);
        if (!(item instanceof String) || wnd.appRepo == null) {
            return;
        }
        final AppInfo info = wnd.appRepo.get((String) item);
        if (info == null) {
            return;
        }
        DefaultCleanerWnd.setPkgSelected(wnd, info, !wnd.isSelected(info));
        wnd.listView.invalidateViews();
    }
}
