/*
 * Static view helpers: turning off force-dark, mapping pointer coordinates through a view's global
 * matrix moved into window space, and checking that raw pointer coordinates are finite.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils {

    public static final void disableForceDark(final View view) {
        view.setForceDarkAllowed(false);
    }

    // Builds the view's global matrix, shifted from screen to window coordinates, and maps the points.
    public static final void computeWindowMatrix(final View view, final float[] pointerCoords, final Matrix matrix, final int[] location) {
        // The reset keeps a reused matrix from piling up transforms from earlier calls.
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View root = view;
        // The loop climbs parents for as long as they are Views, ending at the topmost view of the
        // hierarchy.
        for (ViewParent parent = root.getParent(); parent instanceof View; parent = root.getParent()) {
            root = (View) parent;
        }
        root.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        root.getLocationInWindow(location);
        // Example: a root at screen (0, 100) and window (0, 0) shifts every mapped point by (0,
        // -100).
        matrix.postTranslate((float) (location[0] - viewX), (float) (location[1] - viewY));
        ComposerOps.mapPoints(matrix, pointerCoords);
    }

    // True when both raw coordinates are finite (exponent bits not all set).
    public static final boolean isFiniteRawPoint(final MotionEvent event, final int pointerIndex) {
        // The mask clears the sign bit. Infinity and NaN have all exponent bits set, so their
        // masked bits are at or above the limit and fail the test.
        return (Float.floatToRawIntBits(event.getRawX(pointerIndex)) & 2147483647) < 2139095040 &&
            (Float.floatToRawIntBits(event.getRawY(pointerIndex)) & 2147483647) < 2139095040;
    }
}
