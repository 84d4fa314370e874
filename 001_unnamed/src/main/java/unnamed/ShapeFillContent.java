/*
 * Fills the combined outline of its sibling path contents with an animated colour and opacity, and
 * optionally applies blur, a colour filter and a drop shadow, in the style of Lottie content. The
 * constructor builds keyframe animations from the ShapeFill model and registers them on the layer
 * with this object as listener, so each value change invalidates the drawable through
 * onValueChanged. resolveDependencies must run first, since draw and layout both rebuild the
 * shared path from the PathContent entries it collects. addValueCallback overrides single
 * properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements Renderable, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {

    public final String name;
    public final LottieDrawable lottieDrawable;
    public float lastBlurRadius;
    public final BaseLayer layer;
    public final Path path = new Path();
    public final PorterDuffPaint paint;
    public final IntegerKeyframeValue colorAnim;
    public final IntegerKeyframeEvaluator opacityAnim;
    public final ArrayList pathContents = new ArrayList();
    public final boolean hidden;
    public BaseKeyframeAnimation<Float, Float> blurAnim;
    public ConstantValueKeyframe colorFilterAnim;
    public ShadowDrawable dropShadow;

    public ShapeFillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill store) {
        paint = new PorterDuffPaint(1);
        this.layer = layer;
        String name = store.name;
        IntegerDataSourceFactory opacity = store.opacity;
        IntegerListLoader color = store.color;
        this.name = name;
        hidden = store.hidden;
        this.lottieDrawable = lottieDrawable;
        // A blur animation exists from the start only when the layer has a blur effect;
        // addValueCallback can create one later.
        if (layer.getBlurEffect() != null) {
            blurAnim = layer.getBlurEffect().animation.createAnimation();
            blurAnim.addUpdateListener(this);
            layer.addAnimation(blurAnim);
        }
        // Without a layer drop shadow, the drop-shadow properties in addValueCallback are ignored.
        if (layer.getDropShadow() != null) {
            dropShadow = new ShadowDrawable(this, layer, layer.getDropShadow());
        }
        // Without a colour both animations stay null, and draw skips the fill.
        if (color != null) {
            path.setFillType(store.fillType);
            colorAnim = (IntegerKeyframeValue) color.createAnimation();
            colorAnim.addUpdateListener(this);
            layer.addAnimation(colorAnim);
            opacityAnim = (IntegerKeyframeEvaluator) opacity.createAnimation();
            opacityAnim.addUpdateListener(this);
            layer.addAnimation(opacityAnim);
            return;
        } else {
            colorAnim = null;
            opacityAnim = null;
            return;
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void addValueCallback(LottieValueCallback callback, Object property) {
        PointF position = LottieProperty.POSITION;
        // Properties are matched by identity; Integer.valueOf returns cached boxes for -128 to
        // 127, so the same boxed 1, 4 or 5 passed by a caller matches. The colour and opacity
        // cases need a fill with a colour, because both animations are null otherwise.
        if (property == Integer.valueOf(1)) {
            colorAnim.setValueCallback(callback);
        } else if (property == Integer.valueOf(4)) {
            opacityAnim.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The animation from an earlier colour-filter callback is taken off the layer before
            // it is replaced, so only one stays registered.
            if (colorFilterAnim != null) {
                layer.removeAnimation(colorFilterAnim);
            }
            colorFilterAnim = new ConstantValueKeyframe<>(callback, null);
            colorFilterAnim.addUpdateListener(this);
            layer.addAnimation(colorFilterAnim);
        } else if (property == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation just takes the callback; otherwise a constant-value
            // animation is created and registered on the layer.
            if (blurAnim != null) {
                blurAnim.setValueCallback(callback);
            } else {
                blurAnim = new ConstantValueKeyframe<>(callback, null);
                blurAnim.addUpdateListener(this);
                layer.addAnimation(blurAnim);
            }
        } else if (property == Integer.valueOf(5) && dropShadow != null) {
            dropShadow.color.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_OPACITY && dropShadow != null) {
            dropShadow.addOpacityCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && dropShadow != null) {
            dropShadow.direction.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && dropShadow != null) {
            dropShadow.distance.setValueCallback(callback);
        } else if (property == LottieProperty.DROP_SHADOW_RADIUS && dropShadow != null) {
            dropShadow.blurRadius.setValueCallback(callback);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int opacity) {
        if (hidden || colorAnim == null) {
            return;
        }
        IntegerKeyframeValue fillColorAnimation = colorAnim;
        int contentColor = fillColorAnimation.evaluateIntValue(fillColorAnimation.getCurrentKeyframe(), fillColorAnimation.getLinearCurrentKeyframeProgress());
        paint.setColor(contentColor);
        // The parent opacity is 0 to 255 and opacityAnim is a percentage, e.g. 255 and 50 give
        // 255/255 * 50/100 * 255 = 127.5, which truncates to 127 before the clamp to 0 to 255.
        int alpha = (int) (opacity / 255.0f * ((Integer) opacityAnim.getValue()).intValue() / 100.0f * 255.0f);
        PointF pUtilsPoint = MathUtils2.ZERO_POINT;
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        ConstantValueKeyframe constantValueKeyframe = colorFilterAnim;
        if (constantValueKeyframe != null) {
            paint.setColorFilter((ColorFilter) constantValueKeyframe.getValue());
        }
        BaseKeyframeAnimation<Float, Float> keyframeAnimation = blurAnim;
        if (keyframeAnimation != null) {
            float blurRadius = keyframeAnimation.getValue().floatValue();
            // A radius of 0 removes the mask filter; a non-zero radius equal to the one from the
            // previous draw leaves the paint's filter as it is.
            if (blurRadius == 0.0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                // The layer caches the mask filter for the last radius it was built with
                BaseLayer baseLayer = layer;
                BlurMaskFilter filter;
                if (baseLayer.blurMaskFilterRadius == blurRadius) {
                    filter = baseLayer.blurMaskFilter;
                } else {
                    // The filter gets half the animated radius, e.g. 10 gives 5, and the layer
                    // keeps it for reuse while the radius stays the same.
                    filter = baseLayer.blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    baseLayer.blurMaskFilterRadius = blurRadius;
                }
                paint.setMaskFilter(filter);
            }
            lastBlurRadius = blurRadius;
        }
        ShadowDrawable shadowDrawable = dropShadow;
        if (shadowDrawable != null) {
            // The shadow is applied to the paint after colour, alpha, colour filter and blur are
            // set.
            shadowDrawable.applyShadow(paint);
        }
        // The path is rebuilt on every draw from the current paths of the collected contents,
        // transformed by parentMatrix.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(((PathContent) pathContents.get(i)).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
        TraceUtil.endSection();
    }

    @Override
    public final void resolveDependencies(List<NamedElement> data, List<NamedElement> drawData) {
        // Only PathContent entries from drawData are kept, in order, and data is unused; the list
        // is never cleared, so a second call appends duplicates.
        for (int i = 0; i < drawData.size(); i++) {
            NamedElement drawable = drawData.get(i);
            if (drawable instanceof PathContent) {
                pathContents.add((PathContent) drawable);
            }
        }
    }

    @Override
    public final void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void layout(RectF bounds, Matrix parentMatrix, boolean parentInvertMatrix) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(((PathContent) pathContents.get(i)).getPath(), parentMatrix);
        }
        path.computeBounds(bounds, false);
        // The bounds grow by 1 on every side, e.g. 0,0,10,10 becomes -1,-1,11,11.
        bounds.set(bounds.left - 1.0f, bounds.top - 1.0f, bounds.right + 1.0f, bounds.bottom + 1.0f);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
