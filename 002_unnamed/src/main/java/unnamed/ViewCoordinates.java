package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * This class is a helper to compute descendant-ancestor coordinate mappings.
 */
public abstract class ViewCoordinates {

    /**
     * Per-thread scratch objects, so after the first call on a thread mapRectToAncestor allocates
     * nothing and threads never share state.
     */
    public static final ThreadLocal rectCache = new ThreadLocal();
    public static final ThreadLocal matrixCache = new ThreadLocal();

    /**
     * Compute the matrix to map from descendant coordinates to ancestor.
     */
    public static void computeMatrixToAncestor(ViewGroup ancestor, View descendant,
            Matrix out) {
        ViewParent parent = descendant.getParent();
        // Stops at the ancestor or at a non-View parent. The parent chain is built first, so the
        // descendant's own matrix acts first on a point and the ancestor-side offsets act last.
        if (parent instanceof View && parent != ancestor) {
            final View vp = (View) parent;
            computeMatrixToAncestor(ancestor, vp, out);
            // Undoes the parent's scroll: content scrolled by (0, 50) appears 50 px higher in the
            // parent.
            out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        out.preTranslate(descendant.getLeft(), descendant.getTop());

        final Matrix childMatrix = descendant.getMatrix();
        if (!childMatrix.isIdentity()) {
            out.preConcat(childMatrix);
        }
    }

    /**
     * Map a Rect in a descendant's coordinates to the ancestor's coordinates, paying attention to
     * the descendant's transformation
     *
     * @param ancestor the ancestor coordinate system
     * @param descendant the descendant coordinate system
     * @param rect the Rect to offset
     */
    public static void mapRectToAncestor(ViewGroup ancestor, View descendant, Rect rect) {
        Matrix matrix = (Matrix) matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform.
            matrix.reset();
        }

        ViewCoordinates.computeMatrixToAncestor(ancestor, descendant, matrix);

        RectF rectF = (RectF) rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating to round, e.g. 10.6 becomes 11. Truncation goes toward zero,
        // so -10.6 becomes -10.
        final float round = 0.5f;
        rect.set((int) (rectF.left + round), (int) (rectF.top + round),
                (int) (rectF.right + round), (int) (rectF.bottom + round));
    }

}
