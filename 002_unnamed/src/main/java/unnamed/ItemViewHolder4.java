/*
 * Holds a list item's title text view and icon image view, looking both up by id once at
 * construction so that binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder4 extends RecyclerViewHolderBase {
    public final TextView titleView;
    public final ImageView iconView;

    public ItemViewHolder4(View itemView) {
        super(itemView);
        this.titleView = (TextView) CompatUtils.findViewByIdOrThrow(itemView, R.id.tvTitle);
        this.iconView = (ImageView) CompatUtils.findViewByIdOrThrow(itemView, R.id.ivIcon);
    }
}
