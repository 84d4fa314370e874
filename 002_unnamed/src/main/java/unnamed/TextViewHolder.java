/*
 * Wraps a list item view and looks up its title and subtitle TextViews once in the constructor,
 * keeping them in final fields for later use.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) CompatUtils.findViewByIdOrThrow(itemView, R.id.title);
        this.subtitleView = (TextView) CompatUtils.findViewByIdOrThrow(itemView, R.id.subtitle);
    }
}
