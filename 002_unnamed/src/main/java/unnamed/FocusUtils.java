/*
 * Focus helpers: one finds a view's focused rectangle in another view's coordinates, one moves
 * focus into a view in a given direction, and two convert between Android's View focus-direction
 * constants and the codes 1 to 6. Both static buffers are reused by every call, so calls must not
 * run at the same time, as is the case on the single UI thread.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    public static final int[] locationBuffer;
    public static final Rect focusedRectBuffer;

    static {
        locationBuffer = new int[2];
        focusedRectBuffer = new Rect();
    }

    /**
     * The offset is the difference of the two window locations: view at (100, 200), view2 at (40,
     * 50), focused rect at (5, 10) sized 20×30 gives (65, 160, 85, 190).
     */
    public static final Rect2 getRelativeFocusedRect(final View view, final View view2) {
        view.getLocationInWindow(FocusUtils.locationBuffer);
        final int viewX = FocusUtils.locationBuffer[0];
        final int viewY = FocusUtils.locationBuffer[1];
        // viewX and viewY were copied out first because this call overwrites the shared buffer.
        view2.getLocationInWindow(FocusUtils.locationBuffer);
        final int dy = viewY - FocusUtils.locationBuffer[1];
        view.getFocusedRect(FocusUtils.focusedRectBuffer);
        final float left = viewX - FocusUtils.locationBuffer[0] + FocusUtils.focusedRectBuffer.left;
        final float top = FocusUtils.focusedRectBuffer.top + dy;
        return new Rect2(left, top, left + FocusUtils.focusedRectBuffer.width(), top + FocusUtils.focusedRectBuffer.height());
    }

    public static final boolean requestFocusInDirection(final View view, final Integer direction, final Rect rect) {
        // With no direction, focus is requested plainly and the rect is ignored.
        if (direction == null) {
            return view.requestFocus();
        }
        if (!(view instanceof ViewGroup)) {
            return view.requestFocus((int) direction, rect);
        }
        // A group that already holds focus itself reports success without moving it.
        if (view.isFocused()) {
            return true;
        }
        // A focusable group that has no focused descendant takes focus itself.
        if (view.isFocusable() && !view.hasFocus()) {
            return view.requestFocus((int) direction, rect);
        }
        if (view instanceof Host) {
            return ((Host) view).requestFocus((int) direction, rect);
        }
        // With a rect, the search starts from that rectangle; if no view is found in that
        // direction, the group gets the request itself.
        if (rect != null) {
            final View nextFocusFromRect = FocusFinder.getInstance().findNextFocusFromRect((ViewGroup) view, rect, (int) direction);
            if (nextFocusFromRect != null) {
                return nextFocusFromRect.requestFocus((int) direction, rect);
            }
            return view.requestFocus((int) direction, rect);
        } else {
            final FocusFinder instance = FocusFinder.getInstance();
            final ViewGroup viewGroup = (ViewGroup) view;
            View focus;
            // Without a rect, the search starts from the focused descendant, or from null when
            // nothing inside has focus.
            if (viewGroup.hasFocus()) {
                focus = viewGroup.findFocus();
            } else {
                focus = null;
            }
            final View nextFocus = instance.findNextFocus(viewGroup, focus, (int) direction);
            if (nextFocus != null) {
                return nextFocus.requestFocus((int) direction);
            }
            return view.requestFocus((int) direction);
        }
    }

    // Maps an android.view.View focus direction to its holder; null when unknown.
    public static final FocusDirectionHolder toFocusDirectionHolder(final int direction) {
        switch (direction) {
            default:
                return null;
            case 130:
                return new FocusDirectionHolder(6);
            case 33:
                return new FocusDirectionHolder(5);
            case 66:
                return new FocusDirectionHolder(4);
            case 17:
                return new FocusDirectionHolder(3);
            case 2:
                return new FocusDirectionHolder(1);
            case 1:
                return new FocusDirectionHolder(2);
        }
    }

    /**
     * Inverse of toFocusDirectionHolder's codes: 1 to 6 map back to the View constants, and any
     * other value gives null.
     */
    public static final Integer toAndroidFocusDirection(final int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }
}
