/*
 * Static View helpers for force-dark, root-offset matrices and finite pointer checks.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewUtils2 {
    public static final void disableForceDark(View view) {
        // View.setForceDarkAllowed exists only from API 29, so callers must guard older devices.
        view.setForceDarkAllowed(false);
    }

    public static final void mapRectToScreen(View view, float[] fArr, Matrix matrix, int[] iArr) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        // Walks up to the outermost View ancestor, whose screen and window positions give the
        // offset.
        while (parent instanceof View) {
            View view2 = (View) parent;
            parent = view2.getParent();
            view = view2;
        }
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        view.getLocationInWindow(iArr);
        // iArr is scratch space of at least two ints and ends up holding the root's window
        // position. The shift is window minus screen, so window y 50 and screen y 80 give -30.
        matrix.postTranslate(iArr[0] - i, iArr[1] - i2);
        MatrixUtils.copyValues(matrix, fArr);
    }

    // True when both raw coordinates of the pointer are finite
    public static final boolean isValidPointer(MotionEvent motionEvent, int i) {
        // Clearing the sign bit lets a single bound check cover both negative and positive
        // coordinates.
        return ((Float.floatToRawIntBits(motionEvent.getRawX(i)) & Integer.MAX_VALUE) < 2139095040) && ((Float.floatToRawIntBits(motionEvent.getRawY(i)) & Integer.MAX_VALUE) < 2139095040);
    }
}
