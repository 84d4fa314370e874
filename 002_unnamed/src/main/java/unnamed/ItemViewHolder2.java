/*
 * Looks up the item's container, title and icon views once, when the holder is built, so later
 * binding can reuse the stored references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 extends RecyclerViewHolderBase {
    
    public final View itemView;
    
    public final TextView titleView;
    
    public final ImageView iconView;
    
    public ItemViewHolder2(View view) {
        super(view);
        this.itemView = CompatUtils.findViewByIdOrThrow(view, 2131296370);
        this.titleView = (TextView) CompatUtils.findViewByIdOrThrow(view, 2131296372);
        this.iconView = (ImageView) CompatUtils.findViewByIdOrThrow(view, 2131296371);
    }
}
