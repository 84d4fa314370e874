/*
 * Click handler for an overflow icon. It builds the fragment's popup menu on first use and shows
 * it on every click. Because the popup is stored on the fragment, the menu is inflated, the item
 * listener attached and onPopupMenuReady called once per fragment popup.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final ToolbarMenuFragment menuHolder;
    public final ImageView anchor;

    public OverflowMenuClickListener(ToolbarMenuFragment menuHolder, ImageView anchor) {
        this.menuHolder = menuHolder;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View view) {
        ToolbarMenuFragment fragment = menuHolder;

        // Built only when the fragment holds no popup yet: it is anchored to the icon with end
        // gravity and filled from the fragment's menuMode menu resource, and each item click is
        // passed to onMenuItemSelected as its id.
        if (fragment.popupMenu == null) {
            Context context = anchor.getContext();
            PopupMenu popup = new PopupMenu(
                    context,
                    anchor,
                    Gravity.END,
                    2130969749,
                    0
            );
            new SupportMenuInflater(context).inflate(
                    fragment.menuMode,
                    popup.getMenu()
            );
            popup.setOnMenuItemClickListener(item -> fragment.onMenuItemSelected(item.getItemId()));
            fragment.popupMenu = popup;
            // Runs after the popup is stored, so the hook sees it already attached to the
            // fragment.
            fragment.onPopupMenuReady(popup);
        }

        // The popup is shown unless it is already showing. Any exception here, including the
        // missing-anchor one, is swallowed, and the click then does nothing.
        try {
            PopupMenu popupMenu = fragment.popupMenu;
            popupMenu.show();
            return;
        } catch (Exception ignored) {
            return;
        }
    }
}
