/*
 * Draws a filled rectangle sized by the shape data's width and height in its color. The alpha
 * combines the color's own alpha, an optional opacity animation and the caller's alpha. The
 * corners are mapped through the draw matrix and joined into a path, so rotation and skew are
 * kept. A color-filter animation installed through addValueCallback is applied to the same paint
 * before each draw. getBounds reports the same rectangle mapped through the transform matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeDrawableContent extends BaseDrawable {
    public final RectF bounds;
    /**
     * Stays null until addValueCallback receives the empty color-filter key. After that, draw
     * applies its current value on every call.
     */
    public ConstantAnimation colorFilterAnimation;
    public final float[] points;
    public final Path path;
    public final SwitchablePaint paint;
    public final ShapeData2 shapeData;

    public ShapeDrawableContent(DrawingHost drawingHost, ShapeData2 shapeData) {
        super(drawingHost, shapeData);
        RectF rectF = new RectF();
        this.bounds = rectF;
        SwitchablePaint paint = new SwitchablePaint();
        this.paint = paint;
        this.points = new float[8];
        this.path = new Path();
        this.shapeData = shapeData;
        // Alpha starts at zero, and draw overwrites it before every paint.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shapeData.color);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, ActionModeCallback2 callback) {
        super.addValueCallback(colorFilter, callback);
        // The key is compared by identity, so only that exact shared key installs the filter
        // animation.
        if (colorFilter == LayoutConstants2.emptyColorFilter) {
            this.colorFilterAnimation = new ConstantAnimation(callback, null);
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        super.getBounds(outBounds, matrix, applyParents);
        ShapeData2 shapeData = this.shapeData;
        float width = shapeData.width;
        float height = shapeData.height;
        RectF localBounds = this.bounds;
        localBounds.set(0.0f, 0.0f, width, height);
        // Maps through this object's transformMatrix rather than the matrix argument, and replaces
        // whatever super wrote into outBounds.
        this.transformMatrix.mapRect(localBounds);
        outBounds.set(localBounds);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        int opacity;
        ShapeData2 shapeData = this.shapeData;
        int colorAlpha = Color.alpha(shapeData.color);
        // A fully transparent color skips everything, and the paint's alpha and filter are left as
        // they were.
        if (colorAlpha != 0) {
            float parentFraction = parentAlpha / 255.0f;
            OpacityAnimation opacityAnimation = this.transform.opacity;
            if (opacityAnimation == null) {
                opacity = 100;
            } else {
                opacity = ((Integer) opacityAnimation.getCurrentValue()).intValue();
            }
            // Scales all three factors into the 0–255 range and truncates. For example, color
            // alpha 255, opacity 50 and parent alpha 255 give 1 × 0.5 × 1 × 255 = 127.5, which is
            // stored as 127.
            int paintAlpha = (int) (colorAlpha / 255.0f * opacity / 100.0f * parentFraction * 255.0f);
            SwitchablePaint switchablePaint = this.paint;
            switchablePaint.setAlpha(paintAlpha);
            ConstantAnimation constantAnimation = this.colorFilterAnimation;
            if (constantAnimation != null) {
                switchablePaint.setColorFilter((ColorFilter) constantAnimation.getCurrentValue());
            }
            // When the product truncates to zero, alpha and filter are still updated but nothing
            // is drawn. The corner buffer and path are reused fields that are rewritten on each
            // call.
            if (paintAlpha > 0) {
                float[] corners = this.points;
                corners[0] = 0.0f;
                corners[1] = 0.0f;
                corners[2] = shapeData.width;
                corners[3] = 0.0f;
                corners[4] = shapeData.width;
                corners[5] = shapeData.height;
                corners[6] = 0.0f;
                corners[7] = shapeData.height;
                matrix.mapPoints(corners);
                Path shapePath = this.path;
                shapePath.reset();
                shapePath.moveTo(corners[0], corners[1]);
                shapePath.lineTo(corners[2], corners[3]);
                shapePath.lineTo(corners[4], corners[5]);
                shapePath.lineTo(corners[6], corners[7]);
                shapePath.lineTo(corners[0], corners[1]);
                shapePath.close();
                canvas.drawPath(shapePath, switchablePaint);
            }
        }
    }
}
