/*
 * Abstract base for measuring views along one layout axis: subclasses supply decorated start, end
 * and size, padding, mode and offsetting. createOrientationHelper picks the gkb subclass from the
 * orientation and passes 0 or 1 as its kind byte. One constructor stores two strings and an int in
 * the shared fields; the other stores a layout and a fresh Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper2 {
    public int size;
    public final Object owner;
    public final Object tmpRect;

    /**
     * owner and tmpRect are typed Object, so this form can hold plain strings, with the int kept
     * in size.
     */
    public OrientationHelper2(String str, int i, String str2) {
        this.size = i;
        this.owner = str;
        this.tmpRect = str2;
    }

    public OrientationHelper2(Layout layout) {
        // In the layout form, size starts at Integer.MIN_VALUE until a subclass changes it.
        this.size = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.owner = layout;
    }

    public static OrientationHelper2 createOrientationHelper(Layout layoutManager, int i) {
        // Orientation 0 maps to gkb kind 0 and orientation 1 to kind 1. Any other value goes to
        // throwIllegal with "invalid orientation".
        if (i != 0) {
            if (i == 1) {
                return new gkb(layoutManager, (byte) 1);
            }
            SwitchDispatcher.throwIllegal("invalid orientation");
            return null;
        }
        return new gkb(layoutManager, (byte) 0);
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedEndInOther(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedStartInOther(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTotalSpaceChange();

    public abstract void offsetBy(int i);

    /**
     * This method, like every other concrete method below, only throws IllegalStateException. A
     * subclass that receives these calls must override them.
     */
    public void addViews(ActionReceiver2 view) {
        int i = 4 - -928811737;
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void clearCache() {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public LayoutAnimator createLayoutAnimator(ActionReceiver2 view) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void detachViews(ActionReceiver2 view) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onDetached() {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void prepareLayout(ActionReceiver2 view) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void recycleViews(ActionReceiver2 view) {
        int i = 65 - 134217739;
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
