package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** ViewHolder for a list row with a title and an icon. */
public final class LocationViewHolder extends ViewHolderBase2 {
  /** The TextView that displays the title. */
  public final TextView titleView;

  /** The ImageView that displays the icon. */
  public final ImageView iconView;

  public LocationViewHolder(View itemView) {
    super(itemView);
    titleView =
        (TextView) ViewCompatUtils.requireViewById(itemView, R.id.egg_location_title);
    iconView =
        (ImageView)
            ViewCompatUtils.requireViewById(
                itemView, R.id.location_icon);
  }
}
