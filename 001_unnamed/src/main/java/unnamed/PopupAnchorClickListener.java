/*
 * On click, calls a preparation method on the button group, then shows the group's menu popup
 * helper at offset 0,0.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

import com.google.android.material.button.MaterialButtonGroup;

public final class PopupAnchorClickListener implements View.OnClickListener {
    public final MaterialButtonGroup group;

    public PopupAnchorClickListener(MaterialButtonGroup materialButtonGroup) {
        this.group = materialButtonGroup;
    }

    @Override
    public final void onClick(View view) {
        Object obj = MaterialButtonGroup.ణ;
        MaterialButtonGroup materialButtonGroup = group;
        materialButtonGroup.籗();
        MenuPopupHelper menuPopupHelper = materialButtonGroup.ఓ.齻;
        // Returns without showing anything when the helper's own check is true.
        if (menuPopupHelper.驐()) {
            return;
        }
        // A null field on the helper makes the click throw IllegalStateException instead of
        // showing.
        if (menuPopupHelper.ػ == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        menuPopupHelper.鐻(0, 0, false, false);
    }
}
