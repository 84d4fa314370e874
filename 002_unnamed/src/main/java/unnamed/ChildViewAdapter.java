/*
 * Adapter whose items are the child views of a ScrollingView's container. The item count tracks
 * the container's current child count, and item ids equal their positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class ChildViewAdapter extends BaseAdapter {
    public final ScrollingView parent;

    public ChildViewAdapter(ScrollingView scrollingView) {
        this.parent = scrollingView;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.parent.container.getChildCount();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        ((ChildItemView) this.parent.container.getChildAt(i)).getClass();
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        int mask = 0xfefffff2 ^ 0x2c000000;
        // Uses the position itself as the id, so position 4 has id 4.
        return i | 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            getItem(i);
            ScrollingView scrollingView = this.parent;
            new ChildItemView(scrollingView, scrollingView.getContext());
            throw null;
        }
        // A recycled view passed in must be a ChildItemView, or this cast fails.
        ChildItemView childItemView = (ChildItemView) view;
        getItem(i);
        throw null;
    }
}
