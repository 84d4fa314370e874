/*
 * Looks up the primary, secondary and title views of a group configuration window once. bind then
 * copies the widget settings' two colors and its title into them. Each color is split in two: its
 * alpha channel becomes the image alpha, and the color made opaque (setAlphaComponent 0xff) becomes
 * the color filter.
 */
package unnamed;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetSettings;

public final class GroupConfViewHolder {
    public final WidgetSettings model;
    public final ImageView primaryView;
    public final ImageView secondaryView;
    public final TextView titleView;

    public GroupConfViewHolder(final WidgetGroupConfWnd wnd,
                        final WidgetSettings model) {
        this.model = model;
        this.primaryView = wnd.requireView(R.id.primary);
        this.secondaryView = wnd.requireView(R.id.secondary);
        this.titleView = wnd.requireView(R.id.title);
    }

    public final void bind() {
        final var color = model.backgroundColor;
        // Example: 0x80FF0000 gives Color.alpha 128, so the image is drawn at about half opacity
        // whatever the filter color is.
        this.primaryView.setImageAlpha(Color.alpha(color));
        this.primaryView.setColorFilter(ColorUtils.setAlphaComponent(color, 0xff));

        final var textColor = model.textColor;
        this.secondaryView.setImageAlpha(Color.alpha(textColor));
        this.secondaryView.setColorFilter(ColorUtils.setAlphaComponent(textColor, 0xff));

        this.titleView.setText(model.title);
    }
}
