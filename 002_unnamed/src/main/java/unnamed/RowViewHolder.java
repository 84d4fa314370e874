/*
 * Plain container of view references for one row: an icon, text views, a checkable and a
 * menuButton of type AppCacheInfo. It has no behaviour. Every field may be null until assigned, so
 * callers must check before use.
 */
package unnamed;

import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView badgeView;
    public Checkable checkBox;
    public TextView countView;
    public TextView dateView;
    public TextView detailView;
    public AppCacheInfo menuButton;
    public TextView priceView;
    public TextView ratingView;
    public ImageView iconView = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public TextView labelView = null;
    public TextView timeView = null;
    public TextView statusView = null;
    public TextView summaryView = null;
}
