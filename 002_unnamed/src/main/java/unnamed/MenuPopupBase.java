/*
 * Base for menu popups. Subclasses supply anchor, gravity, offsets, icon forcing, overlap and the
 * dismiss listener. The base measures item widths and sends item clicks to the presenter of the
 * menu adapter. It answers the interfaces with fixed values: id 0, no items or keys handled, and
 * attach does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements PopupController, Pane,
        AdapterView.OnItemClickListener {
    public Rect bounds;

    public void onInitMenu(bmu menu) {
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int offset);

    // Widest measured item width, capped at the given limit.
    public static int measureMaxWidth(ListAdapter supply, Context context, int limit) {
        int max = 0;
        int index = 0;
        int count = supply.getCount();
        FrameLayout container = null;
        View view = null;
        int previous = 0;
        for (; index < count; ++index) {
            int current = supply.getItemViewType(index);
            if (current != previous) {
                view = null;
                previous = current;
            }
            if (container == null) {
                container = new FrameLayout(context);
            }

            view = supply.getView(index, view, container);
            // A measure spec of 0 means UNSPECIFIED, so each item reports its natural width.
            view.measure(0, 0);
            current = view.getMeasuredWidth();

            if (current >= limit) {
                return limit;
            } else if (current > max) {
                max = current;
            }
        }
        return max;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object adapter = parent.getAdapter();
        ListAdapter listAdapter = (ListAdapter) adapter;
        // A header wrapper is unwrapped to reach the menu adapter's presenter, but the item is
        // read through the wrapper so position counts the header rows.
        eji menuAdapter = listAdapter instanceof HeaderViewListAdapter ? (eji) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (eji) adapter;
        // The flag passed is 4 for a FullScreenPopup and 0 for any other popup.
        menuAdapter.presenter.performItemAction((MenuItem) listAdapter.getItem(position), this, !(this instanceof FullScreenPopup) ? 0 : 4);
    }

    @Override
    public final boolean canHandle(ActionView item) {
        return false;
    }

    @Override
    public final boolean handleKey(ActionView item) {
        return false;
    }

    @Override
    public final void attach(Context context, bmu menu) {
    }
}
