/*
 * Draws a stroke painted with a linear or radial gradient whose start point, end point and color
 * stops are keyframe-animated. The constructor turns the stroke model into cap, join and dash
 * settings for the base class and attaches each animation to the layer. draw takes a shader from a
 * per-type cache keyed by the animations' progress, or builds one, applies any dynamic color
 * override, then lets the base class stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

public final class GradientFillContent2 extends BaseContent {
    /**
     * Shaders built so far, keyed by getCacheKey; this class only adds entries.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF bounds = new RectF();
    public final GradientType gradientType;
    public final int cacheSteps;
    public final GradientEvaluator colorStops;
    public final PointKeyframeAnimation startPoint;
    public final PointKeyframeAnimation endPoint;
    /**
     * Set only by addValueCallback for GRADIENT_COLOR; while set, its colors replace the model's
     * stops when a shader is built.
     */
    public ConstantValueKeyframe colorAnimation;
    public final String name;
    public final boolean hidden;

    public GradientFillContent2(LottieDrawable drawable, BaseLayer layer, GradientStrokeModel stroke) {
        // Cap and join are chosen by enum ordinal: cap 0 butt, 1 round, else square; join 0 miter,
        // 1 round, 2 bevel, and any other ordinal passes null.
        super(drawable, layer,
                stroke.cap.ordinal() != 0
                        ? stroke.cap.ordinal() != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND
                        : Paint.Cap.BUTT,
                stroke.join.ordinal() != 0
                        ? stroke.join.ordinal() != 1 ? stroke.join.ordinal() != 2 ? null : Paint.Join.BEVEL
                        : Paint.Join.ROUND
                        : Paint.Join.MITER,
                stroke.miterLimit, stroke.width, stroke.opacity, stroke.dashOffset, stroke.dashPattern);
        this.name = stroke.name;
        this.gradientType = stroke.gradientType;
        this.hidden = stroke.hidden;
        // Progress buckets per animation: frames divided by 32, truncated. A 96-frame composition
        // gives 3; under 32 frames gives 0.
        this.cacheSteps = (int) (drawable.composition.getDurationFrames() / 32.0f);
        BaseKeyframeAnimation<PathData, PathData> gradientColorAnim = stroke.gradientColor.createAnimation();
        this.colorStops = (GradientEvaluator) gradientColorAnim;
        // Each animation gets this object as update listener and is added to the layer, so layer
        // progress drives it.
        gradientColorAnim.addUpdateListener(this);
        layer.addAnimation(gradientColorAnim);
        BaseKeyframeAnimation<PointF, PointF> startAnim = stroke.startPoint.createAnimation();
        this.startPoint = (PointKeyframeAnimation) startAnim;
        startAnim.addUpdateListener(this);
        layer.addAnimation(startAnim);
        BaseKeyframeAnimation<PointF, PointF> endAnim = stroke.endPoint.createAnimation();
        this.endPoint = (PointKeyframeAnimation) endAnim;
        endAnim.addUpdateListener(this);
        layer.addAnimation(endAnim);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(LottieValueCallback callback, Object value) {
        // A new GRADIENT_COLOR callback removes the old override keyframe from the layer first, so
        // at most one override is attached.
        super.addValueCallback(callback, value);
        if (value == LottieProperty.GRADIENT_COLOR) {
            if (this.colorAnimation != null) {
                this.layer.removeAnimation(this.colorAnimation);
            }
            this.colorAnimation = new ConstantValueKeyframe(callback, null);
            this.colorAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        transformBounds(this.bounds, parentMatrix, false);
        GradientType gradientType = this.gradientType;
        GradientType gradientType2 = GradientType.LINEAR;
        Shader shader;
        if (gradientType == gradientType2) {
            // Points and colors are read only on a cache miss; frames in the same progress bucket
            // share one shader.
            long cacheKey = getCacheKey();
            LongSparseArray<LinearGradient> cache = this.linearGradientCache;
            shader = (LinearGradient) cache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                PathData gradientColor = (PathData) this.colorStops.getValue();
                int[] colors = applyDynamicColorStops(gradientColor.verbs);
                float[] positions = gradientColor.coords;
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                ((LongSparseArray) cache).put(cacheKey, shader);
            }
        } else {
            long cacheKey = getCacheKey();
            LongSparseArray<RadialGradient> cache = this.radialGradientCache;
            shader = (RadialGradient) cache.get(cacheKey);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPoint.getValue();
                PointF endPoint = (PointF) this.endPoint.getValue();
                PathData gradientColor = (PathData) this.colorStops.getValue();
                int[] colors = applyDynamicColorStops(gradientColor.verbs);
                float[] positions = gradientColor.coords;
                // The radius is the start-to-end distance, floored at Float.MIN_VALUE because
                // RadialGradient rejects a radius that is not positive.
                float r = Math.max((float) Math.hypot(endPoint.x - startPoint.x, endPoint.y - startPoint.y), Float.MIN_VALUE);
                shader = new RadialGradient(startPoint.x, startPoint.y, r, colors, positions, Shader.TileMode.CLAMP);
                ((LongSparseArray) cache).put(cacheKey, shader);
            }
        }
        // The matrix is applied to the shader at draw time, so cached shaders keep untransformed
        // coordinates.
        shader.setLocalMatrix(parentMatrix);
        this.paint.setShader(shader);
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    /**
     * Returns the input when no override is set. With equal lengths the input array is overwritten
     * in place; otherwise, e.g. three stops against four override colors, a new four-element array
     * is built.
     */
    public final int[] applyDynamicColorStops(int[] colorStops) {
        ConstantValueKeyframe constantValueKeyframe = this.colorAnimation;
        if (constantValueKeyframe != null) {
            Integer[] dynamicColorStops = (Integer[]) constantValueKeyframe.getValue();
            if (colorStops.length == dynamicColorStops.length) {
                for (int i = 0; i < colorStops.length; i++) {
                    colorStops[i] = dynamicColorStops[i].intValue();
                }
            } else {
                colorStops = new int[dynamicColorStops.length];
                for (int i2 = 0; i2 < dynamicColorStops.length; i2++) {
                    colorStops[i2] = dynamicColorStops[i2].intValue();
                }
            }
        }
        return colorStops;
    }

    /**
     * Multiplies in each nonzero progress bucket. With cacheSteps 3 and progress 0.5, 1.0, 0.0 the
     * buckets are 2, 3, 0: 17*31*2 = 1054, then 31*1054*3 = 98022, unchanged by the zero. With
     * cacheSteps 0 the key is always 17.
     */
    public final int getCacheKey() {
        int c = 17;
        int startX = Math.round(this.startPoint.progress * this.cacheSteps);
        int endX = Math.round(this.endPoint.progress * this.cacheSteps);
        int colorStopsProgress = Math.round(this.colorStops.progress * this.cacheSteps);
        if (startX != 0) {
            c = 17 * 31 * startX;
        }
        if (endX != 0) {
            c = 31 * c * endX;
        }
        if (colorStopsProgress != 0) {
            c = 31 * c * colorStopsProgress;
        }
        return c;
    }
}
