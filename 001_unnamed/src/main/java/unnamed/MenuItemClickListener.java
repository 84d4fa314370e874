/*
 * Forwards a menu item's click to the wrapped Button by calling performClick, which runs the
 * button's own click handling, and returns true so the menu treats the click as consumed.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonGroup;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final Button button;

    public MenuItemClickListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object o = MaterialButtonGroup.OVERFLOW_BUTTON_TAG;
        this.button.performClick();
        return true;
    }
}
