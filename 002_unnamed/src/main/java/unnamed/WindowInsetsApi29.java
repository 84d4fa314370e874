/*
 * Adapts a platform WindowInsets for the gesture and tappable-element values. The system gesture,
 * mandatory system gesture and tappable element insets are each converted with WindowInsets2.of on
 * first request and kept in the public fields, so later calls return the same object. inset builds
 * a fresh WindowInsets3 instead of changing this one, and setStableInsets ignores its argument.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsApi29
extends WindowInsetsImplBase {
    /**
     * Null means not yet converted; each getter fills its own field on first use and returns the
     * stored value after that.
     */
    public WindowInsets2 systemGestureInsets = null;
    public WindowInsets2 mandatorySystemGestureInsets = null;
    public WindowInsets2 tappableElementInsets = null;

    public WindowInsetsApi29(WindowInsets3 windowInsets3, WindowInsets windowInsets) {
        super(windowInsets3, windowInsets);
    }

    public WindowInsetsApi29(WindowInsets3 windowInsets3, WindowInsetsApi29 windowInsetsApi29) {
        super(windowInsets3, windowInsetsApi29);
    }

    @Override
    public WindowInsets3 inset(int n3, int n4, int n5, int n6) {
        // The result is a new WindowInsets3 built from the inset platform value; the cached fields
        // of this object are not carried over to it.
        return WindowInsets3.create(this.insets.inset(n3, n4, n5, n6), null);
    }

    @Override
    public void setStableInsets(WindowInsets2 windowInsets2) {
    }

    @Override
    public WindowInsets2 getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = WindowInsets2.of(this.insets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsets2 getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = WindowInsets2.of(this.insets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public WindowInsets2 getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = WindowInsets2.of(this.insets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }
}
