/*
 * A list popup that creates hover-aware drop-down list views and forwards their enter and exit
 * hover events to an optional delegate. It also resolves PopupWindow's setTouchModal method by
 * reflection on older platforms.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class ModalPopupView extends ListPopupBase implements HoverListener {
    /**
     * Null on SDK versions above 28, and also null when the lookup finds no such method, so every
     * use must check for null first.
     */
    public static final Method setTouchModalMethod;
    public AccessibilityProvider delegate;

    static {
        Method declaredMethod = null;
        try {
            // The lookup is attempted only on SDK 28 and below. A missing method is caught and
            // leaves the value null, so class initialization does not fail.
            if (Build.VERSION.SDK_INT <= 28) {
                declaredMethod = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException e) {
        }
        setTouchModalMethod = declaredMethod;
    }

    @Override
    public final void onEnterHoverEvent(ActionMenu actionMenu, ActionView actionView) {
        // Copying the field into a local means it is read once, so the null check and the call
        // both see the same delegate.
        AccessibilityProvider accessibilityProvider = this.delegate;
        if (accessibilityProvider != null) {
            accessibilityProvider.onEnterHoverEvent(actionMenu, actionView);
        }
    }

    @Override
    public final void onExitHoverEvent(ActionMenu actionMenu, ActionView actionView) {
        AccessibilityProvider accessibilityProvider = this.delegate;
        if (accessibilityProvider != null) {
            accessibilityProvider.onExitHoverEvent(actionMenu, actionView);
        }
    }

    @Override
    public final HoverListView createDropDownListView(Context context, boolean z) {
        HoverListViewImpl hoverListViewImpl = new HoverListViewImpl(context, z);
        // Registering this popup as the list's hover listener routes the list's hover events
        // through the two methods above to the delegate.
        hoverListViewImpl.setHoverListener(this);
        return hoverListViewImpl;
    }

    public ModalPopupView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
