/*
 * A gbo layer that draws nothing. The Canvas override ఔ has an empty body, and 鼛 runs the parent
 * version first and then sets the given RectF to all zeros, so the reported bounds are empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyCanvasOperation extends gbo {
    public EmptyCanvasOperation(dqh lottieDrawable, ewt layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public final void ఔ(Canvas canvas, Matrix matrix, int i) {
    }

    @Override
    public final void 鼛(RectF rectF, Matrix matrix, boolean z) {
        super.鼛(rectF, matrix, z);
        rectF.set(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
