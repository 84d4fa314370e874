package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

/**
 * Taps on the history cleaner's list: a source of type 100 or above (a settings or app screen)
 * opens at once; the history sources below 100 show the row's context menu.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final HistoryCleanerWnd owner;

    public HistoryItemClickListener(HistoryCleanerWnd owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view == null || owner.adapter == null) {
            return;
        }
        final ClearableItem item = (ClearableItem) owner.adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.type >= 100) {
            owner.openItemTarget(position, item);
        } else {
            owner.listView.showContextMenuForChild(view);
        }
    }
}
