/*
 * Builds and shows a menu popup tied to an anchor view. getPopup creates the popup lazily,
 * choosing a full-screen variant on large displays, then copies the controller's listener, anchor,
 * animation, icon flag and gravity into it and caches it. show optionally positions the popup from
 * the given coordinates. dismiss drops the cached popup and notifies the dismiss listener, so the
 * next getPopup builds a fresh one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowController {
    public final ActionMenu menuBuilder;
    public View anchorView;
    public final boolean modal;
    public final int popupStyle;
    public final Context context;
    /**
     * 8388611 is Gravity.START. It is handed to the popup's setHorizontalOffset when the popup is
     * built, and to the alignment check in show.
     */
    public int gravity = 8388611;
    public final PopupListener listener;
    public boolean overlapAnchor;
    public PopupWindow.OnDismissListener dismissListener;
    public PresenterCallback popupAnimation;
    public MenuPopupBase popup;

    public PopupWindowController(final Context context, final ActionMenu menuBuilder, final View anchorView, final boolean modal, final int popupStyle, int styleRes) {
        this.listener = new PopupListener(this);
        this.context = context;
        this.menuBuilder = menuBuilder;
        this.anchorView = anchorView;
        this.modal = modal;
        this.popupStyle = popupStyle;
    }

    public final MenuPopupBase getPopup() {
        MenuPopupBase popup = this.popup;
        if (popup == null) {
            Display display = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);

            // Example: a 1080x2400 display has a shorter side of 1080. If the dimension resolves
            // to 1080 px or less, the full-screen popup is used.
            if (Math.min(size.x, size.y) >= this.context.getResources().getDimensionPixelSize(2131165206)) {
                popup = new FullScreenPopup(this.context, this.anchorView, this.popupStyle, this.modal);
            } else {
                popup = new MenuPopup(this.context, this.menuBuilder, this.anchorView, this.popupStyle, this.modal);
            }

            // These settings are copied only at creation. Later changes to the fields reach the
            // popup only after dismiss has cleared the cache.
            popup.onInitMenu(this.menuBuilder);
            popup.setOnDismissListener(this.listener);
            popup.setAnchorView(this.anchorView);
            popup.setPopupAnimation(this.popupAnimation);
            popup.setForceShowIcon(this.overlapAnchor);
            popup.setHorizontalOffset(this.gravity);
            this.popup = popup;
        }

        return popup;
    }

    public final boolean isShowing() {
        PopupController popup = this.popup;
        return popup != null && popup.isShowing();
    }

    public final void show(int x, int y, boolean useOffsets, boolean overlap) {
        MenuPopupBase popup = this.getPopup();
        popup.setOverlapAnchor(overlap);
        if (useOffsets) {
            // right-aligned popups are shifted back by the anchor's width
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }

            popup.setVerticalOffset(x);
            popup.setGravity(y);
            // Example: at density 2.0 the half size is 48 px, so a point at (100, 200) gets bounds
            // from (52, 152) to (148, 248).
            int halfSize = ((int) (this.context.getResources().getDisplayMetrics().density * 48f / 2f));
            popup.bounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }

    public void dismiss() {
        // Clearing the cache first means a popup dismissed from inside the listener callback is
        // not reused.
        this.popup = null;
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

}
