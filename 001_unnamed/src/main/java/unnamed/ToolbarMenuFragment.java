/*
 * Base for items with an optional overflow menu button. A nonzero mode wires the option_menu view
 * to an OverflowMenuClickListener and enlarges its touch area. Mode 0 hides that view. Subclasses
 * override onPopupMenuReady and onMenuItemSelected; the defaults do nothing and return false.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

public class ToolbarMenuFragment extends BaseItem {
	public final int menuMode;
	public PopupMenu popupMenu;

	public ToolbarMenuFragment() {
		this(0);
	}

	public ToolbarMenuFragment(int mode) {
		menuMode = mode;
	}

	public void onPopupMenuReady(PopupMenu menu) {
	}

	public boolean onMenuItemSelected(int itemId) {
		return false;
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (menuMode != 0) {
            ImageView overflowButton = (ImageView) ViewUtils.findViewSafe(view, R.id.option_menu);
            // Without the button in the layout, no listener is attached and the method returns
            // quietly.
            if (overflowButton == null) {
                return;
            }

            ViewUtils.expandTouchArea(overflowButton);
            overflowButton.setOnClickListener(new OverflowMenuClickListener(this, overflowButton));
        } else {
            ImageView overflowButton = (ImageView) ViewUtils.findViewSafe(view, R.id.option_menu);
            if (overflowButton != null) {
                overflowButton.setVisibility(View.GONE);
            }
        }
    }
}
