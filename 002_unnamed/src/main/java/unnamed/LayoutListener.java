/*
 * Global-layout listener shared by several popup and navigation views: kind picks both the branch
 * that runs and the type target is cast to, so a mismatched pair fails with ClassCastException on
 * the first layout. Popup branches keep a shown popup tied to its anchor, showing it again after
 * each layout or dismissing it once the anchor is hidden; the navigation branch decides from the
 * view's screen position which inset edges get a foreground drawn.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    public LayoutListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        Activity activity;
        switch (this.kind) {
            case 0:
                androidx.appcompat.widget.exu popupView = (androidx.appcompat.widget.exu) this.target;
                if (!popupView.getInternalPopup().グ()) {
                    popupView.ة.蠵(popupView.getTextDirection(), popupView.getTextAlignment());
                }
                // After the first layout pass the listener removes itself, so this branch runs
                // once per registration.
                final ViewTreeObserver viewTreeObserver = popupView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                final DropDownPopup dropDownPopup = (DropDownPopup) target;
                View view = dropDownPopup.anchor;
                // getGlobalVisibleRect also fills visibleRect; a detached or fully clipped anchor
                // dismisses the popup instead of showing it at a stale position.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dropDownPopup.visibleRect)) {
                    dropDownPopup.updateAnchor();
                    dropDownPopup.show();
                    return;
                } else {
                    dropDownPopup.dismiss();
                    return;
                }
            case 2:
                final FullScreenPopup fullScreenPopup = (FullScreenPopup) target;
                final ArrayList items = fullScreenPopup.items;
                // Only the first entry's always-visible flag is consulted, and it decides for the
                // whole list.
                if (fullScreenPopup.isShowing() && items.size() > 0 && !((PopupEntry) items.get(0)).first.dropDownAlwaysVisible) {
                    View view2 = fullScreenPopup.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        fullScreenPopup.dismiss();
                        return;
                    }
                    final int size = items.size();
                    // Entries are shown again on every layout while the anchor stays visible, not
                    // only once.
                    for (int i = 0; i < size; i++) {
                        ((PopupEntry) items.get(i)).first.show();
                    }
                    return;
                }
                return;
            case 3:
                final NavigationView navigationView = (NavigationView) target;
                final int[] array = navigationView.躖;
                navigationView.getLocationOnScreen(array);
                final int n = array[1];
                // A screen y of 0 means the view's top touches the top of the screen.
                final boolean b = n == 0;
                final HeaderPresenter presenter = navigationView.钃;
                // The header padding is rewritten only when this changes, not on every layout.
                if (presenter.insetAtTop != b) {
                    presenter.insetAtTop = b;
                    int headerHeight = 0;
                    // Top padding is headerHeight only with an empty menu at the top; otherwise it
                    // is 0.
                    if (presenter.menu.getChildCount() <= 0 && presenter.insetAtTop) {
                        headerHeight = presenter.headerHeight;
                    }
                    final View headerView = presenter.headerView;
                    headerView.setPadding(0, headerHeight, 0, headerView.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(b && navigationView.躐);
                // Layout direction 1 is right-to-left, which swaps the left and right flags used
                // below.
                final boolean b2 = navigationView.getLayoutDirection() == 1;
                final int n2 = array[0];
                boolean drawLeftInsetForeground;
                // The left edge counts when x is 0 or the view lies entirely off the left, e.g.
                // width 300 at x -300.
                if ((n2 == 0 || navigationView.getWidth() + n2 == 0) && (b2 ? navigationView.纇 : navigationView.鸔)) {
                    drawLeftInsetForeground = true;
                } else {
                    drawLeftInsetForeground = false;
                }
                navigationView.setDrawLeftInsetForeground(drawLeftInsetForeground);
                Context context = navigationView.getContext();
                // Walk the context wrappers up to the hosting activity, if any
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    } else if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                // Without an activity the bottom and right foregrounds keep their previous values.
                if (activity != null) {
                    final Rect windowFrame = Preconditions5.getWindowFrame(activity);
                    // True when the bottom edge meets the frame bottom: frame height 2000, view
                    // height 1800, y 200.
                    final boolean b3 = windowFrame.height() - navigationView.getHeight() == n;
                    final Window window = activity.getWindow();
                    boolean b4 = false;
                    int navigationBarColor;
                    // From API level 35 the colour is taken as 0, so the bottom foreground is
                    // always off there.
                    if (Build.VERSION.SDK_INT >= 35) {
                        navigationBarColor = 0;
                    } else {
                        navigationBarColor = window.getNavigationBarColor();
                    }
                    if (Color.alpha(navigationBarColor) != 0) {
                        b4 = true;
                    }
                    final boolean drawBottomInsetForeground = b3 && b4 && navigationView.韣;
                    navigationView.setDrawBottomInsetForeground(drawBottomInsetForeground);
                    boolean drawRightInsetForeground;
                    // The right edge counts when x equals the frame width or the view's right edge
                    // meets it: frame 1080, width 300, x 780.
                    if ((windowFrame.width() == array[0] || windowFrame.width() - navigationView.getWidth() == array[0])
                            && (b2 ? navigationView.鸔 : navigationView.纇)) {
                        drawRightInsetForeground = true;
                    } else {
                        drawRightInsetForeground = false;
                    }
                    navigationView.setDrawRightInsetForeground(drawRightInsetForeground);
                    return;
                }
                return;
            default:
                final SingleMenuPopup menuPopup = (SingleMenuPopup) target;
                PopupListWindow listPopupWindow = menuPopup.listPopup;
                // Same rule as the multi-entry branch, applied to the single listPopup.
                if (menuPopup.isShowing() && !listPopupWindow.dropDownAlwaysVisible) {
                    View shownAnchorView = menuPopup.anchorView;
                    if (shownAnchorView == null || !shownAnchorView.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }
                    listPopupWindow.show();
                    return;
                }
                return;
        }
    }
}
