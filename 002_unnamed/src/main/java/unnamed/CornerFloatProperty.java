/*
 * Animatable float property over one slot, chosen by index, of a DrawableImpl's cornerValues
 * array. Reading gives 0 when the array is null. Writing changes the slot only when the value
 * differs, then pushes a derived width to the dispatcher's target view and invalidates the
 * drawable.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CornerFloatProperty extends SdkChecks {
    public final int index;

    public CornerFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(Drawable drawable) {
        float[] fArr = ((DrawableImpl) drawable).cornerValues;
        // A null array means there are no per-corner values, so reads fall back to 0 and writes do
        // nothing.
        if (fArr != null) {
            return fArr[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void setValue(Drawable drawable, float f) {
        DrawableImpl drawableImpl = (DrawableImpl) drawable;
        float[] fArr = drawableImpl.cornerValues;
        if (fArr != null) {
            int i = this.index;
            if (fArr[i] != f) {
                fArr[i] = f;
                TaskDispatcher taskDispatcher = drawableImpl.dispatcher;
                if (taskDispatcher != null) {
                    ShapeMeasurer cornerStateCalculator = drawableImpl.calculator;
                    float width;
                    if (fArr != null) {
                        // Half of (slot 3 + slot 2) minus (slot 1 + slot 0); for example, values
                        // 10, 10, 30, 30 give (30 + 30 - 10 - 10) / 2 = 20.
                        width = (fArr[3] + fArr[2] - fArr[1] - fArr[0]) / 2.0f;
                    } else {
                        RectF bounds = drawableImpl.getBoundsRect();
                        ShapeAppearanceModel shapeAppearanceModel = drawableImpl.getShape();
                        cornerStateCalculator.getClass();
                        float topLeft = shapeAppearanceModel.topLeftSize.measure(bounds);
                        width = (drawableImpl.getShape().bottomRightSize.measure(bounds) + topLeft - drawableImpl.getShape().bottomLeftSize.measure(bounds) - drawableImpl.getShape().topRightSize.measure(bounds)) / 2.0f;
                    }
                    com.google.android.material.button.hxk hxkVar = (com.google.android.material.button.hxk) taskDispatcher.target;
                    // The width is scaled by 0.11 and truncated to an int, so 20 gives 2; the
                    // target is refreshed and invalidated only when this int changes.
                    int i2 = (int) (width * 0.11f);
                    if (hxkVar.欙 != i2) {
                        hxkVar.欙 = i2;
                        hxkVar.糷();
                        hxkVar.invalidate();
                    }
                }
                drawableImpl.invalidateSelf();
            }
        }
    }
}
