/*
 * Builds child layers from a list of layer models and drives them as one group. The constructor
 * creates a layer for each model, pairs each matte with the layer it masks, and links parents by
 * id; drawing, progress, visibility, bounds and key-path lookups then fan out to the children. The
 * layers list keeps model order, and drawing walks it from the end, so the first model is painted
 * last, on top. An optional animation, from the transform or from a PROGRESS callback, remaps time
 * before progress reaches the children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
    /**
     * Child layers in model order, leaving out the layers that were taken as mattes.
     */
    public final ArrayList<BaseLayer> layers;

    public final RectF childBounds;
    public final RectF layerBounds;

    public final Paint layerPaint;

    /**
     * Animation whose value setProgress turns into child progress; it is null when the model has
     * no transform and no PROGRESS callback has been added.
     */
    public BaseKeyframeAnimation<Float, Float> animation;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer base, List<Layer> baseLayers, LottieComposition lottieComposition) {
        super(lottieDrawable, base);


        this.layers = new ArrayList<BaseLayer>();
        this.childBounds = new RectF();
        this.layerBounds = new RectF();
        this.layerPaint = new Paint();

        AnimatableTransform transform = base.transform;
        if (transform != null) {
            this.animation = transform.createAnimation();
            addAnimation(this.animation);
            this.animation.addUpdateListener(this);
        } else {
            this.animation = null;
        }

        LongSparseArray<BaseLayer> longSparseArray = new LongSparseArray<>(lottieComposition.layers.size());
        BaseLayer baseLayer = null;
        int i4 = 0;
        // Models are read from last to first, and each new layer is inserted at index 0, so layers
        // ends up in model order. A layer whose matteType ordinal is 1 or 2 claims the next model
        // read, which is the one just before it in the list, as its matte: that layer goes into
        // matteLayer instead of layers.
        for (int size = baseLayers.size() - 1; size >= 0; size--) {
            Layer layerModel = baseLayers.get(size);

            BaseLayer baseLayer2 = null;

            // Ordinals 0 to 5 pick the layer class, and ordinal 0 recurses into the precomp list
            // stored under refId. Any other type is logged once and skipped.
            int i5 = layerModel.layerType.ordinal();
            if (i5 != 0) {
                if (i5 != 1) {
                    if (i5 != 2) {
                        if (i5 != 3) {
                            if (i5 != 4) {
                                if (i5 != 5) {
                                    ErrorLogger.logOnce("Unknown layer type " + layerModel.layerType);
                                    baseLayer2 = null;
                                } else {
                                    baseLayer2 = new TextLayer(lottieDrawable, layerModel);
                                }
                            } else {
                                baseLayer2 = new NestedCompositionLayer(lottieDrawable, layerModel, this);
                            }
                        } else {
                            baseLayer2 = new EmptyCanvasOperation(lottieDrawable, layerModel);
                        }
                    } else {
                        baseLayer2 = new LottieImageLayer(lottieDrawable, layerModel);
                    }
                } else {
                    baseLayer2 = new SolidLayer(lottieDrawable, layerModel);
                }
            } else {
                String refId = layerModel.refId;
                baseLayer2 = new CompositionLayer(lottieDrawable, layerModel, (List) lottieComposition.precomps.get(refId), lottieComposition);
            }
            if (baseLayer2 != null) {
                // Every created layer, mattes included, is indexed by layerId for the parent pass.
                // With duplicate ids, the model earlier in the list overwrites the later one.
                longSparseArray.put(baseLayer2.layerModel.layerId, baseLayer2);
                if (baseLayer != null) {
                    baseLayer.matteLayer = baseLayer2;
                    baseLayer = null;
                } else {
                    this.layers.add(0, baseLayer2);
                    int i6 = layerModel.matteType.ordinal();
                    if (i6 == 1 || i6 == 2) {
                        baseLayer = baseLayer2;
                    }
                }
            }
        }
        // Parents are linked only after all children exist, because a parent may come later in the
        // list. A parentId with no match leaves parentLayer unchanged.
        while (i4 < longSparseArray.size()) {
            BaseLayer baseLayer3 = longSparseArray.get(longSparseArray.keyAt(i4));
            if (baseLayer3 != null) {
                BaseLayer baseLayer4 = longSparseArray.get(baseLayer3.layerModel.parentId);
                if (baseLayer4 != null) {
                    baseLayer3.parentLayer = baseLayer4;
                }
            }
            i4++;
        }
    }

    @Override
    public final void addValueCallback(LottieValueCallback simpleLValueCallback, Object obj) {
        super.addValueCallback(simpleLValueCallback, obj);
        if (obj == LottieProperty.PROGRESS) {
            // A PROGRESS callback replaces the time animation with a constant keyframe driven by
            // that callback, so setProgress takes its value from there.
            this.animation = new ConstantValueKeyframe<>(simpleLValueCallback, null);
            this.animation.addUpdateListener(this);
            addAnimation(this.animation);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Layer layer = this.layerModel;
        RectF rectF = this.layerBounds;
        // Bounds are the layer's own width and height mapped through the current matrix; they are
        // used both for the offscreen layer and for clipping.
        rectF.set(0.0f, 0.0f, layer.width, layer.height);
        matrix.mapRect(rectF);
        boolean z = this.lottieDrawable.clipToCompositionBounds;
        // Children are drawn into an offscreen layer so the alpha applies to them as a group.
        boolean z2 = z && this.layers.size() > 1 && i != 255;
        if (z2) {
            Paint paint = this.layerPaint;
            paint.setAlpha(i);
            RectF rectF2 = this.layerBounds;
            CanvasUtils.saveLayerCompat(canvas, rectF2, paint);
        } else {
            canvas.save();
        }
        // The layer paint has already applied the alpha once, so children draw at full opacity to
        // avoid fading twice.
        if (z2) {
            i = 255;
        }
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            // With non-empty bounds, each child is drawn only if clipping to them leaves a
            // non-empty area. Empty bounds skip clipping, and every child is drawn.
            if (!this.layerBounds.isEmpty() ? canvas.clipRect(this.layerBounds) : true) {
                ((BaseLayer) this.layers.get(size)).draw(canvas, matrix, i);
            }
        }
        canvas.restore();
        TraceUtil.endSection();
    }

    @Override
    public final void resolveChildKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        int i2 = 0;
        while (true) {
            ArrayList<BaseLayer> arrayList2 = this.layers;
            if (i2 >= arrayList2.size()) {
                return;
            }
            ((BaseLayer) arrayList2.get(i2)).resolveKeyPath(keyPath, i, arrayList, keyPath2);
            i2++;
        }
    }

    @Override
    public final void setProgress(float f) {
        super.setProgress(f);
        float frameRate;
        // With an animation, progress is its value times the frame rate, less the start frame,
        // over the drawable's frame span plus 0.01. For example, value 1 at 30 fps, start 0 and
        // span 60 gives 30/60.01 ≈ 0.4999. Without one, the start time is subtracted as a fraction
        // of the span: f 0.5, startTime 30 and span 120 give 0.25.
        if (this.animation != null) {
            LottieComposition lottieComposition = this.lottieDrawable.composition;
            frameRate = (((this.animation.getValue().floatValue() * this.layerModel.composition.frameRate) - this.layerModel.composition.startFrame) / ((lottieComposition.endFrame - lottieComposition.startFrame) + 0.01f));
        } else {
            frameRate = f;
        }
        if (this.animation == null) {
            Layer layer = this.layerModel;
            frameRate -= layer.startTime / (layer.composition.endFrame - layer.composition.startFrame);
        }
        Layer layer2 = this.layerModel;
        // A non-zero time stretch divides the progress, except on the layer named __container; for
        // example, 0.25 with a stretch of 2 becomes 0.125.
        if (layer2.timeStretch != 0.0f && !"__container".equals(layer2.name)) {
            frameRate /= this.layerModel.timeStretch;
        }
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            ((BaseLayer) this.layers.get(size)).setProgress(frameRate);
        }
    }

    @Override
    public final void setVisible(boolean z) {
        super.setVisible(z);
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            ((BaseLayer) this.layers.get(i)).setVisible(z);
        }
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        super.computeBounds(rectF, matrix, z);
        // Each child's bounds start from an empty rect and use this layer's matrix. RectF.union
        // ignores empty rects, so children with no area do not widen the result.
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            RectF rectF2 = this.childBounds;
            rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
            ((BaseLayer) this.layers.get(size)).computeBounds(rectF2, this.matrix, true);
            rectF.union(rectF2);
        }
    }
}
