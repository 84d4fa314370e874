/*
 * Caches the views of one app list row. The icon, title, check box and summary are found once in
 * the constructor so binding code can reuse them, and the icon and check box are also sized
 * through the shared helper, with 16 and 24.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class AppItemViewHolder extends ViewHolderBase {
   public final ImageView iconView;
   public final CompoundButton checkBox;
   public final TextView titleView;
   public final TextView summaryView;

   public AppItemViewHolder(View view) {
      super(view);
      this.iconView = (ImageView)CompatUtils.findViewByIdOrThrow(view, 2131297296);
      CompatUtils.applyDimension(this.iconView, 16);
      this.titleView = (TextView)CompatUtils.findViewByIdOrThrow(view, 2131297518);
      this.checkBox = (CompoundButton)CompatUtils.findViewByIdOrThrow(view, 2131297681);
      CompatUtils.applyDimension(this.checkBox, 24);
      this.summaryView = (TextView)CompatUtils.findViewByIdOrThrow(view, 2131297317);
   }
}
