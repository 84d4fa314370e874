/*
 * Mutable holder for one row's position and its check box, icon, title, subtitle, thumbnail and
 * detail views; every field is public and starts at 0 or null.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder2 {
    public int position;
    public CheckBox checkBox;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView thumbnailView;
    public TextView detailView;
}
