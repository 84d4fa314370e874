/*
 * Forwards each ViewHelper operation straight to the matching platform View call: matrix mapping
 * through transformMatrixToLocal and transformMatrixToGlobal, transition alpha and visibility, and
 * direct bounds through setLeftTopRightBottom, with no checks or state of its own.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewUtilsImpl extends ViewHelper {
    @Override
    public final void setLayoutTransform(FrameLayout target, Matrix matrix) {
        target.transformMatrixToLocal(matrix);
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setViewFlags(View view, int flags) {
        view.setTransitionVisibility(flags);
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setViewBounds(View view, int left, int top, int right, int bottom) {
        // Sets the frame without a layout pass, so the next layout can overwrite these bounds.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setViewMatrix(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }
}
