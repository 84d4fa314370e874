/*
 * Keeps a NavigationView's outline clipping in step with its shape. updateOutline measures the
 * shape against rectF and decides whether the outline can be drawn as a round rectangle, sometimes
 * stretching rectF to make it one. It records the result in isRectangular and insetAmount.
 * shouldSkipOutline then enables clipping to the outline only for rectangular shapes without
 * forced clipping, and the view is invalidated, or has its outline invalidated, to match.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class OutlineShadowHelper
extends OutlineClipDelegate {
    /**
     * Set by updateOutline. Together with forceClipping, it decides whether the view clips to its
     * outline.
     */
    public boolean isRectangular = false;
    /**
     * The measured edge amount: the top edge measure by default, or the measure of the side that
     * was stretched.
     */
    public float insetAmount = 0.0f;

    public OutlineShadowHelper(NavigationView view) {
        this.setupOutlineProvider(view);
    }

    private void setupOutlineProvider(View view) {
        view.setOutlineProvider(new ShapeOutlineProvider(this, (byte)0));
    }

    @Override
    public final boolean shouldSkipOutline() {
        // A rectangular shape with forceClipping false gives false here, so clipping to the
        // outline is enabled.
        return !this.isRectangular || this.forceClipping;
    }

    @Override
    public final void updateOutline(NavigationView view) {
        ShapeModel model = this.shapeAppearance;
        float f;
        if (model != null) {
            RectF rectF = this.rectF;
            // insetAmount starts as the top edge measure of rectF, or 0 when there is no shape.
            f = model.topEdge.measure(rectF);
        } else {
            f = 0.0f;
        }
        this.insetAmount = f;
        boolean empty = this.rectF.isEmpty();
        boolean rectangular = false;
        ShapeModel model2;
        boolean roundRect;
        if (!empty && (model2 = this.shapeAppearance) != null) {
            roundRect = model2.isRoundRect(this.rectF);
        } else {
            roundRect = false;
        }
        // A plain round rect needs no adjustment. Otherwise a stretch is tried only for a
        // non-empty rect with shadow enabled and arc corners at all four corners.
        if (!roundRect) {
            if (!this.rectF.isEmpty()) {
                ShapeModel model3 = this.shapeAppearance;
                if (model3 != null && this.shadowEnabled && !model3.isRoundRect(this.rectF)) {
                    ShapeModel model4 = this.shapeAppearance;
                    if (model4.topLeftCorner instanceof ArcPathBuilder2 && model4.topRightCorner instanceof ArcPathBuilder2
                            && model4.bottomRightCorner instanceof ArcPathBuilder2 && model4.bottomLeftCorner instanceof ArcPathBuilder2) {
                        float f1 = model4.rightEdge.measure(this.rectF);
                        float f2 = this.shapeAppearance.topEdge.measure(this.rectF);
                        float f3 = this.shapeAppearance.leftEdge.measure(this.rectF);
                        float f4 = this.shapeAppearance.bottomEdge.measure(this.rectF);
                        // Two zero corners on one side: stretch the bounds over that side so the rest forms a round rect.
                        if (f1 == 0.0f && f3 == 0.0f && f2 == f4) {
                            RectF rect = this.rectF;
                            rect.set(rect.left - f2, rect.top, rect.right, rect.bottom);
                            this.insetAmount = f2;
                            rectangular = true;
                        } else if (f1 == 0.0f && f2 == 0.0f && f3 == f4) {
                            RectF rect = this.rectF;
                            rect.set(rect.left, rect.top - f3, rect.right, rect.bottom);
                            this.insetAmount = f3;
                            rectangular = true;
                        } else if (f2 == 0.0f && f4 == 0.0f && f1 == f3) {
                            RectF rect = this.rectF;
                            rect.set(rect.left, rect.top, rect.right + f1, rect.bottom);
                            this.insetAmount = f1;
                            rectangular = true;
                        } else if (f3 == 0.0f && f4 == 0.0f && f1 == f2) {
                            RectF rect = this.rectF;
                            rect.set(rect.left, rect.top, rect.right, rect.bottom + f1);
                            this.insetAmount = f1;
                            rectangular = true;
                        }
                    }
                }
            }
        } else {
            rectangular = true;
        }
        this.isRectangular = rectangular;
        // Clipping follows shouldSkipOutline. When clipping is skipped the whole view is redrawn;
        // otherwise only the outline is refreshed.
        view.setClipToOutline(!this.shouldSkipOutline());
        if (this.shouldSkipOutline()) {
            view.invalidate();
            return;
        }
        view.invalidateOutline();
    }
}
