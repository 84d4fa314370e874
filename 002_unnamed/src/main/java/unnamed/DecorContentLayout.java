/*
 * Content frame that gives a WindowDelegate the first chance at key events, and when a touch goes
 * down outside its bounds hands popup 0 to setPopupVisible and consumes the event. Background
 * resources are loaded through a helper.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DecorContentLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public DecorContentLayout(WindowDelegate windowDelegate, ThemedContext context) {
        super(context);
        this.delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Action 0 is a down event; the 5-pixel margin lets a down just past an edge reach the
        // normal touch handling.
        if (ev.getAction() == 0) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                delegate.setPopupVisible(delegate.getPopup(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Resolves the drawable through loadDrawable rather than the framework lookup, then sets
        // it as the background.
        Drawable drawable = CommonUtils2.loadDrawable(getContext(), resId);
        setBackgroundDrawable(drawable);
    }
}
