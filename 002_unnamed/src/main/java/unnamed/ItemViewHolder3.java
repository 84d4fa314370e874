/*
 * RecyclerViewHolderBase subclass that only passes its item view to the base.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends RecyclerViewHolderBase {
    public ItemViewHolder3(View view) {
        super(view);
    }
}
