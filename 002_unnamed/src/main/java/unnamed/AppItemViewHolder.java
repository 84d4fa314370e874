/*
 * Caches the views of one app list row. The icon, title, check box and summary are found once in
 * the constructor so binding code can reuse them, and the icon and check box get a wider touch
 * area.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppItemViewHolder extends CacheAppBase.ContentHolder {
   public final ImageView iconView;
   public final CompoundButton checkBox;
   public final TextView titleView;
   public final TextView summaryView;

   public AppItemViewHolder(View view) {
      super(view);
      this.iconView = ViewUtils.requireView(view, 2131297296);
      ViewUtils.expandTouchArea(this.iconView);
      this.titleView = ViewUtils.requireView(view, 2131297518);
      this.checkBox = ViewUtils.requireView(view, 2131297681);
      ViewUtils.expandTouchArea(this.checkBox);
      this.summaryView = ViewUtils.requireView(view, 2131297317);
   }
}
