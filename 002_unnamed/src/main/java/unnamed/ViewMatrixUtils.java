/*
 * Builds the transform that maps a view's local coordinates to window coordinates by recursing up
 * the parent chain. Ancestors are applied first, then each view's scroll offset, its position and
 * its own matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;

public abstract class ViewMatrixUtils {
    public static Method matrixMethod;

    public static final void mapMatrixToRoot(View view, float[] fArr, float[] fArr2, int[] iArr) {
        // The matrix array is reset so the recursion composes onto a fresh start. fArr2 serves as
        // scratch space, and iArr receives the window location.
        MatrixUtils.reset(fArr);
        mapMatrixToAncestor(view, fArr, fArr2, iArr);
    }

    public static void mapMatrixToAncestor(View view, float[] fArr, float[] fArr2, int[] iArr) {
        ViewParent parent = view.getParent();
        // Recursion stops at the first parent that is not a View. There, getLocationInWindow
        // supplies the offset in place of left and top.
        if (parent instanceof View) {
            mapMatrixToAncestor((View) parent, fArr, fArr2, iArr);
            Bootstrap.offsetPoints(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            Bootstrap.offsetPoints(fArr, view.getLeft(), view.getTop(), fArr2);
        } else {
            view.getLocationInWindow(iArr);
            Bootstrap.offsetPoints(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            Bootstrap.offsetPoints(fArr, iArr[0], iArr[1], fArr2);
        }
        Matrix matrix = view.getMatrix();
        // Identity matrices are skipped because mapping with them changes nothing.
        if (!matrix.isIdentity()) {
            CacheKeys.getMatrixValues(matrix, fArr2);
            Bootstrap.mapPoints(fArr, fArr2);
        }
    }
}
