package unnamed;

import android.content.DialogInterface;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

/**
 * The "clear" button of the history cleaner's view dialog: clears the source shown, as its
 * context-menu entry does.
 */
public final class ClearItemListener implements DialogInterface.OnClickListener {
    public final HistoryCleanerWnd owner;
    public final ClearableItem item;
    public final int position;

    public ClearItemListener(HistoryCleanerWnd owner, ClearableItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.openItemTarget(position, item);
    }
}
