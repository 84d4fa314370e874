package unnamed;

import android.view.View;

/**
 * Keeps an item view's left and top and uses them as upper limits for the scroll amounts passed to
 * AttrUtil.
 */
public final class BoundsScrollHelper implements OffsetMapping {
    public int left;
    public int top;

    public BoundsScrollHelper() {
    }

    public BoundsScrollHelper(int width, int height) {
        // The width and height arguments are stored as left and top.
        this.left = width;
        this.top = height;
    }

    public final void saveBounds(RecyclerViewHolder holder) {
        View itemView = holder.itemView;

        left = itemView.getLeft();
        top = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }

    @Override
    public final int scrollLeftBy(int amount) {
        // Amounts from 0 to left go on to AttrUtil with top; with left 40, an amount of 10 is
        // passed on but 50 is not, and both are returned unchanged.
        if (amount >= 0 && amount <= left) {
            AttrUtil.scrollByTop(amount, top, amount);
        }

        return amount;
    }

    @Override
    public final int scrollRightBy(int amount) {
        if (amount >= 0 && amount <= top) {
            AttrUtil.scrollByLeft(amount, left, amount);
        }

        return amount;
    }
}
