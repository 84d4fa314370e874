/*
 * Draws overscroll edge effects on top of a layout's content. Each pass first advances the shared
 * overscroll state to the current packed size and draws the content. Then, for every edge whose
 * state needs an effect, it rotates and translates the canvas so that edge's EdgeEffect lies along
 * it. Finally it commits the state if any effect is still animating.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class OverscrollDrawer extends ColorPickerBase implements ResultCallback2 {
    public final EdgeEffects edgeEffects;
    public final EdgeInsets spacing;
    public final Options state;

    public OverscrollDrawer(ViewContext viewContext, Options overscrollState, EdgeEffects edgeEffects, EdgeInsets padding) {
        this.state = overscrollState;
        this.edgeEffects = edgeEffects;
        this.spacing = padding;
        this.initialize(viewContext);
    }

    @Override // unnamed.ResultCallback2
    public final void onResult(DrawScope2 scope) {
        DrawState currentConfig = scope.currentConfig;
        long packedSize = currentConfig.getPackedSize();
        Options overscrollState = this.state;
        // advanceTo runs even for an empty size, before the early return below.
        overscrollState.advanceTo(packedSize);
        if (Pointer.isEmpty(currentConfig.getPackedSize())) {
            scope.drawContent();
            return;
        }
        scope.drawContent();
        ((MutableStateValue) overscrollState.valueHolder).getValue();
        CanvasDrawer2 drawer = (CanvasDrawer2) currentConfig.configChanges.getDrawer();
        Canvas sharedCanvas = CanvasProvider.canvas;
        Canvas tempCanvas = drawer.canvas;
        // Translations pack x into the high 32 bits and y into the low 32 bits.
        boolean needsScrollInvalidate = false;
        if (EdgeEffects.needsEdge(this.edgeEffects.leftState)) {
            EdgeEffect scrollMax = this.edgeEffects.getLeftEffect();
            // Left edge: after the 270 degree rotation the offset is minus the height (the low 32
            // bits of the packed size) and the start-side padding for the current layout
            // direction.
            float x = -Float.intBitsToFloat((int) (currentConfig.getPackedSize() & 0xffffffffL));
            float y = scope.toPx(this.spacing.getMinHeightFor(scope.getLayoutDirection()));
            needsScrollInvalidate = OverscrollDrawer.drawEdgeEffect(270.0f,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL),
                    scrollMax, tempCanvas);
        }
        if (EdgeEffects.needsEdge(this.edgeEffects.topState)) {
            EdgeEffect scrollRange = this.edgeEffects.getTopEffect();
            // The top edge needs no rotation and only moves down by the top padding, so 8 px of
            // padding gives (0, 8). Each draw call sits to the left of ||, so it still runs after
            // an earlier edge has returned true.
            needsScrollInvalidate = OverscrollDrawer.drawEdgeEffect(0.0f,
                    Float.floatToRawIntBits(scope.toPx(this.spacing.top)) & 0xffffffffL, scrollRange, tempCanvas)
                    || needsScrollInvalidate;
        }
        if (EdgeEffects.needsEdge(this.edgeEffects.rightState)) {
            EdgeEffect scrollExtent = this.edgeEffects.getRightEffect();
            // Right edge: after the 90 degree rotation, y is the end-side padding minus the
            // rounded width, so a width of 100 and padding of 4 give (0, -96).
            int roundedMaxX = WidgetActionUtils.roundPx(Float.intBitsToFloat((int) (currentConfig.getPackedSize() >> 32)));
            needsScrollInvalidate = OverscrollDrawer.drawEdgeEffect(90.0f,
                    Float.floatToRawIntBits(scope.toPx(this.spacing.getMaxHeightFor(scope.getLayoutDirection())) + -(float) roundedMaxX) & 0xffffffffL,
                    scrollExtent, tempCanvas) || needsScrollInvalidate;
        }
        if (EdgeEffects.needsEdge(this.edgeEffects.bottomState)) {
            EdgeEffect scrollOffset = this.edgeEffects.getBottomEffect();
            float bottomPx = scope.toPx(this.spacing.bottom);
            // Bottom edge: after the 180 degree rotation, the offset is minus the width, and minus
            // the height plus the bottom padding.
            float x = -Float.intBitsToFloat((int) (currentConfig.getPackedSize() >> 32));
            float rangeMax = -Float.intBitsToFloat((int) (currentConfig.getPackedSize() & 0xffffffffL)) + bottomPx;
            needsScrollInvalidate = OverscrollDrawer.drawEdgeEffect(180.0f,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(rangeMax) & 0xffffffffL),
                    scrollOffset, tempCanvas) || needsScrollInvalidate;
        }
        if (needsScrollInvalidate) {
            // EdgeEffect.draw returns true while the effect is still animating; only then is the
            // overscroll state committed.
            overscrollState.commit();
        }
    }

    /**
     * Saves the canvas, rotates it, then translates in the rotated frame, draws, and restores to
     * the saved count so no transform leaks into the next edge. Returns what EdgeEffect.draw
     * returned.
     */
    public static boolean drawEdgeEffect(float rotation, long translation, EdgeEffect effect, Canvas canvas) {
        int saveCount = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 0xffffffffL)));
        boolean drawn = effect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }
}
