/*
 * Dropdown popup whose list view reports hover enter and exit back to this popup, which passes
 * them to an optional delegate. A static initializer looks up the non-public setTouchModal method
 * by reflection, and only on SDK 28 and below.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class HoverPopupWindow extends DropdownPopup implements ListenerCallbacks {
    public static final Method setTouchModalMethod;

    static {
        Method m = null;
        try {
            // Above SDK 28, or when the lookup fails, the field stays null, so any use must check
            // for null first.
            if (Build.VERSION.SDK_INT <= 28)
                m = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
        } catch (NoSuchMethodException e) {
        }
        setTouchModalMethod = m;
    }

    public TargetWrapper delegate;

    @Override
    public final void onEnter(ActionMenu subMenu, ActionEvent e) {
        // With no delegate set, hover events are dropped.
        if (null != delegate)
            delegate.onEnter(subMenu, e);
    }

    @Override
    public final ChildViewGroup createDropDownList(Context context, boolean shadVisible) {
        HoverListView result = new HoverListView(context, shadVisible);
        result.setHoverListener(this);
        return result;
    }

    @Override
    public final void onExit(ActionMenu subMenu, ActionEvent e) {
        if (null != delegate)
            delegate.onExit(subMenu, e);
    }

    public HoverPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
