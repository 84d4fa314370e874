/*
 * A drawing layer backed by a RenderNode. Setters copy each value into a field and into the node,
 * so getters answer from the fields, and record() draws content into the node through a shared
 * canvas wrapper. Geometry is packed into longs: size and pivotOffset hold two floats' bits in
 * their high and low halves, and four outsets enlarge the node around the content. Blend mode,
 * compositing strategy and the lazily made paint meet in applyStrategy, and clip flags meet in
 * updateClipping. Position and pivot are recomputed whenever outsets, size or pivot change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class GraphicsLayerImpl implements GraphicsLayerApi {
    public final DrawParams3 canvasHolder;
    public boolean clipEnabled;
    public boolean clipToBounds;
    public boolean clipToOutline;
    public final DrawParams drawScope;
    public boolean hasOutline;
    public Matrix matrixCache;
    public Paint softwareLayerPaint;
    public float elevation;
    public int positionX;
    public int positionY;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public final RenderNode renderNode;
    public byte compositingStrategy = 0;
    public long size;
    public float alpha = 1.0f;

    public byte blendMode = 3;
    // Packed pair of NaN floats: no explicit pivot set.
    public long pivotOffset = 9205357640488583168L;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public long ambientShadowColor = -72057594037927936L;
    public long spotShadowColor = -72057594037927936L;
    public float cameraDistanceMultiplier = 8.0f;

    public final void applyStrategy() {
        byte b = this.compositingStrategy;
        // Strategy 1, or any blend mode other than 3, forces the compositing layer. For example,
        // strategy 2 with blend mode 3 applies 2, but strategy 2 with blend mode 5 applies 1.
        if (b != 1 && this.blendMode == 3) {
            applyCompositingStrategy(this.renderNode, b);
        } else {
            applyCompositingStrategy(this.renderNode, 1);
        }
    }

    @Override
    public final void clearColorFilter() {
        // The paint is created on first use and kept, and applyStrategy is rerun so the node's
        // layer picks up the changed paint.
        Paint paint = this.softwareLayerPaint;
        if (paint == null) {
            paint = new Paint();
            this.softwareLayerPaint = paint;
        }
        paint.setColorFilter(null);
        applyStrategy();
    }

    @Override
    public final void drawInto(LayerCanvas layerCanvas) {
        // The layer canvas must be a CanvasWrapper; the node is drawn onto its platform canvas.
        Canvas canvas = CanvasUtils.placeholderCanvas;
        ((CanvasWrapper) layerCanvas).canvas.drawRenderNode(this.renderNode);
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final int getCompositingMode() {
        return this.compositingStrategy;
    }

    @Override
    public final void resetRotationX() {
        this.renderNode.setRotationX(0.0f);
    }

    @Override
    public final void resetRotationY() {
        this.renderNode.setRotationY(0.0f);
    }

    @Override
    public final void resetRotationZ() {
        this.renderNode.setRotationZ(0.0f);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        this.renderNode.setAlpha(f);
    }

    @Override
    public final void setAmbientShadowColor(long j) {
        this.ambientShadowColor = j;
        this.renderNode.setAmbientShadowColor(CalcLog.toArgb(j));
    }

    @Override
    public final void setBlendMode(int i) {
        this.blendMode = (byte) i;
        Paint paint = this.softwareLayerPaint;
        if (paint == null) {
            paint = new Paint();
            this.softwareLayerPaint = paint;
        }
        paint.setBlendMode(BlendModeMapper.toBlendMode(i));
        applyStrategy();
    }

    @Override
    public final void setCameraDistance(float f) {
        this.cameraDistanceMultiplier = f;
        this.renderNode.setCameraDistance(f);
    }

    @Override
    public final void setClip(boolean z) {
        this.clipEnabled = z;
        updateClipping();
    }

    @Override
    public final void setCompositingMode(int i) {
        this.compositingStrategy = (byte) i;
        applyStrategy();
    }

    @Override
    public final void setElevation(float f) {
        this.elevation = f;
        this.renderNode.setElevation(f);
    }

    @Override
    public final void setOutline(Outline outline, long j) {
        this.renderNode.setOutline(outline);
        // A null outline turns off outline clipping, and updateClipping then decides between
        // outline and bounds clipping.
        this.hasOutline = outline != null;
        updateClipping();
    }

    public final void updatePivot() {
        long j = this.pivotOffset;
        RenderNode renderNode = this.renderNode;
        // Without an explicit pivot the layer pivots around its center.
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            renderNode.setPivotX(Float.intBitsToFloat((int) (this.size >> 32)) / 2.0f + this.left);
            this.renderNode.setPivotY(Float.intBitsToFloat((int) (this.size & 4294967295L)) / 2.0f + this.top);
            return;
        }
        // An explicit pivot is relative to the content, so the outsets are added to place it in
        // node coordinates.
        renderNode.setPivotX(Float.intBitsToFloat((int) (j >> 32)) + this.left);
        this.renderNode.setPivotY(Float.intBitsToFloat((int) (this.pivotOffset & 4294967295L)) + this.top);
    }

    public final void updatePosition() {
        RenderNode renderNode = this.renderNode;
        int i = this.positionX;
        // The node spans from the position minus the left and top outsets to the position plus the
        // size plus the right and bottom outsets. For example, position (10,20), size 100x50 and
        // outsets 4,4,0,0 give (6,16,110,70).
        renderNode.setPosition(i - this.left, this.positionY - this.top,
                i + (int) Float.intBitsToFloat((int) (this.size >> 32)) + this.right,
                this.positionY + (int) Float.intBitsToFloat((int) (this.size & 4294967295L)) + this.bottom);
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistanceMultiplier;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final Matrix getMatrix() {
        // The same Matrix is overwritten on every call, so a caller that keeps it must copy it.
        Matrix matrix = this.matrixCache;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrixCache = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final OutlineHolder getOutline() {
        return null;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override
    public final float getTranslationY() {
        return 0.0f;
    }

    @Override
    public final float getTranslationZ() {
        return 0.0f;
    }

    public final void updateClipping() {
        // Clipping goes to the outline when one is set and to the bounds otherwise, never both at
        // once, and the node is only called when a flag actually changes.
        boolean z2 = this.clipEnabled && !this.hasOutline;
        boolean z3 = this.clipEnabled && this.hasOutline;
        if (z2 != this.clipToBounds) {
            this.clipToBounds = z2;
            this.renderNode.setClipToBounds(z2);
        }
        if (z3 != this.clipToOutline) {
            this.clipToOutline = z3;
            this.renderNode.setClipToOutline(z3);
        }
    }

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    @Override
    public final void record(Density2 density2, Density3 density3, LayerHandle layerHandle, DispatchingFunction function) {
        DrawParams drawParams = this.drawScope;
        // The finally block makes sure endRecording closes the recording even if the drawing code
        // throws.
        RecordingCanvas canvas3 = this.renderNode.beginRecording();
        float f = this.left;
        float f2 = this.top;
        // Top-left outset packed as a pair of float bits.
        long topLeftOffset = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L;
        try {
            DrawParams3 drawParams3 = this.canvasHolder;
            CanvasWrapper canvasWrapper = drawParams3.canvasWrapper;
            Canvas canvas4 = canvasWrapper.canvas;
            // The shared wrapper is pointed at the recording canvas while drawing and pointed back
            // at its earlier canvas afterwards.
            canvasWrapper.canvas = canvas3;
            DrawContext2 drawContext2 = drawParams.drawContext;
            drawContext2.setDensity(density2);
            drawContext2.setLayoutDirection(density3);
            drawContext2.layerParams = layerHandle;
            drawContext2.setSize(this.size);
            drawContext2.setCanvas(canvasWrapper);
            // Content is drawn at the layer origin. With a positive left or top outset, the canvas
            // is shifted into the outset area and then shifted back, so the wrapper's transform
            // ends as it began.
            if (!(this.left > 0.0f) && !(this.top > 0.0f)) {
                function.invoke(drawParams);
            } else {
                canvasWrapper.translate(Float.intBitsToFloat((int) (topLeftOffset >> 32)), Float.intBitsToFloat((int) (topLeftOffset & 4294967295L)));
                function.invoke(drawParams);
                canvasWrapper.translate(-Float.intBitsToFloat((int) (topLeftOffset >> 32)), -Float.intBitsToFloat((int) (topLeftOffset & 4294967295L)));
            }
            drawParams3.canvasWrapper.canvas = canvas4;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public final void setOutsets(int i, int i2, int i3, int i4) {
        boolean z = true;
        // Any negative outset sends a message listing all four values to the argument check.
        if (i < 0 || i2 < 0 || i3 < 0 || i4 < 0) {
            StringBuilder sbM30m = ConnectionParameters.buildMessage(i, "Outsets cannot be negative! Left: ", i2, ", Top: ", ", Right: ");
            sbM30m.append(i3);
            sbM30m.append(", Bottom: ");
            sbM30m.append(i4);
            Preconditions2.checkArgument(sbM30m.toString());
        }
        // Unchanged outsets do nothing, and the pivot is recomputed only when left or top moved,
        // since right and bottom do not enter it.
        if (i != this.left || i2 != this.top || i3 != this.right || i4 != this.bottom) {
            if (i == this.left && i2 == this.top) {
                z = false;
            }
            this.left = i;
            this.top = i2;
            this.right = i3;
            this.bottom = i4;
            updatePosition();
            if (z) {
                updatePivot();
            }
        }
    }

    @Override
    public final void setPivot(long j) {
        this.pivotOffset = j;
        updatePivot();
    }

    @Override
    public final void setPosition(int i, long j, int i2) {
        this.positionX = i;
        this.positionY = i2;
        // The comparison runs before size is overwritten, so it tells whether the size really
        // changed.
        boolean zIsSameSize = SizeUtils.isSameSize(this.size, UtilityBase.rawFloatPairBits(j));
        this.size = UtilityBase.rawFloatPairBits(j);
        updatePosition();
        // When the size changed and the check against the no-pivot marker passes, the pivot is
        // re-centred on the new size, offset by the left and top outsets.
        if (!zIsSameSize && FloatComparator.isUnspecified(this.pivotOffset, 9205357640488583168L)) {
            float f = (int) (j >> 32);
            float f2 = 2;
            this.renderNode.setPivotX((f / f2) + this.left);
            float f3 = (int) (j & 4294967295L);
            this.renderNode.setPivotY((f3 / f2) + this.top);
        }
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        this.renderNode.setScaleX(f);
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        this.renderNode.setScaleY(f);
    }

    @Override
    public final void setSpotShadowColor(long j) {
        this.spotShadowColor = j;
        this.renderNode.setSpotShadowColor(CalcLog.toArgb(j));
    }

    @Override
    public final void resetTranslationX() {
        this.renderNode.setTranslationX(0.0f);
    }

    @Override
    public final void resetTranslationY() {
        this.renderNode.setTranslationY(0.0f);
    }

    public GraphicsLayerImpl() {
        DrawParams3 drawParams3 = new DrawParams3();
        DrawParams drawParams = new DrawParams();
        this.canvasHolder = drawParams3;
        this.drawScope = drawParams;
        // The node starts with zero size, no bounds clipping and strategy 0, which means no layer
        // and overlapping rendering on.
        this.renderNode = new RenderNode("graphicsLayer");
        this.size = 0L;
        this.renderNode.setClipToBounds(false);
        applyCompositingStrategy(this.renderNode, 0);
    }

    public final void applyCompositingStrategy(RenderNode renderNode, int i) {
        Paint paint = this.softwareLayerPaint;
        // Strategy 1 uses an offscreen layer with the paint, 2 turns off both the layer and
        // overlapping rendering, and any other value uses no layer but keeps overlapping
        // rendering. The paint may still be null here.
        if (i == 1) {
            renderNode.setUseCompositingLayer(true, paint);
            renderNode.setHasOverlappingRendering(true);
        } else if (i == 2) {
            renderNode.setUseCompositingLayer(false, paint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setUseCompositingLayer(false, paint);
            renderNode.setHasOverlappingRendering(true);
        }
    }
}
