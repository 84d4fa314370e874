package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class EdgeEffectNode extends EdgeEffectBase implements DrawInterceptor {
    public final OverscrollState state;
    public final EdgeEffectSet edgeEffects;
    public final CornerRadii offsets;

    public EdgeEffectNode(
            OverscrollHost host,
            OverscrollState state,
            EdgeEffectSet edgeEffects,
            CornerRadii offsets) {
        this.state = state;
        this.edgeEffects = edgeEffects;
        this.offsets = offsets;
        attach(host);
    }

    /**
     * translation packs two floats: x in the high 32 bits and y in the low 32 bits. The canvas is
     * restored to the saved count so no transform leaks into the next edge. Returns whatever
     * effect.draw returns.
     */
    public static boolean drawEdge(float rotationDegrees, long translation, EdgeEffect effect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(rotationDegrees);
        canvas.translate(Float.intBitsToFloat((int) (translation >> 32)), Float.intBitsToFloat((int) (translation & 0xFFFFFFFFL)));
        boolean draw = effect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    @Override
    public void drawOverscrollEffect(DrawScope drawScope) {
        DrawParams drawParams = drawScope.params;
        long size = drawParams.getSize();
        OverscrollState state = this.state;
        // onAbsorb gets the size before the empty check, so it runs even when nothing but content
        // is drawn.
        state.onAbsorb(size);

        if (SizeUtils.isEmpty(drawParams.getSize())) {
            drawScope.drawContent();
            return;
        }

        // Content is drawn first so the edge effects paint over it.
        drawScope.drawContent();

        ((MutableState) state.flag).getValue();

        Canvas origCanvas = ((CanvasWrapper) drawParams.drawContext.getCanvas()).canvas;

        Canvas targetCanvas = EmptyCanvas.EMPTY;

        EdgeEffectSet effects = this.edgeEffects;
        CornerRadii offsets = this.offsets;

        boolean redrawNeeded = false;

        // Left
        if (EdgeEffectSet.isActive(effects.left)) {
            EdgeEffect leftEffect = effects.getLeft();
            float size90f = Float.intBitsToFloat((int) (drawParams.getSize() & 0xFFFFFFFFL));
            float leftOffset = drawScope.toPx(offsets.resolveStart(drawScope.getLayoutDirection()));
            // At 270 degrees a translation of (-height, leftOffset) puts the effect's origin at
            // screen (leftOffset, height). For example, height 800 and offset 0 give (0, 800).
            // Each drawEdge call sits left of ||, so every active edge is drawn even after an
            // earlier one returned true.
            redrawNeeded = drawEdge(270.0f, ((long) Float.floatToRawIntBits(-size90f) << 32) | (Float.floatToRawIntBits(leftOffset) & 0xFFFFFFFFL), leftEffect, origCanvas) || redrawNeeded;
        }

        // Top
        if (EdgeEffectSet.isActive(effects.top)) {
            EdgeEffect rightEffect = effects.getTop();
            float rightOffset = drawScope.toPx(offsets.start);
            // The high bits are zero, so the translation is (0, rightOffset) with no rotation.
            redrawNeeded = drawEdge(0.0f, Float.floatToRawIntBits(rightOffset) & 0xFFFFFFFFL, rightEffect, origCanvas) || redrawNeeded;
        }

        // Right
        if (EdgeEffectSet.isActive(effects.right)) {
            EdgeEffect topEffect = effects.getRight();
            int topInt = FloatMath.roundToInt(Float.intBitsToFloat((int) (drawParams.getSize() >> 32)));
            float topOffset = drawScope.toPx(offsets.resolveEnd(drawScope.getLayoutDirection()));
            // The width is rounded to an int first. At 90 degrees the origin lands at screen
            // (width - topOffset, 0).
            redrawNeeded = drawEdge(90.0f, Float.floatToRawIntBits(topOffset + -((float) topInt)) & 0xFFFFFFFFL, topEffect, origCanvas) || redrawNeeded;
        }

        // Bottom
        if (EdgeEffectSet.isActive(effects.bottom)) {
            EdgeEffect bottomEffect = effects.getBottom();
            float bottomOffset = drawScope.toPx(offsets.bottom);
            float size90f = Float.intBitsToFloat((int) (drawParams.getSize() >> 32));
            float sizef = Float.intBitsToFloat((int) (drawParams.getSize() & 0xFFFFFFFFL));
            // At 180 degrees a translation of (-width, bottomOffset - height) puts the origin at
            // screen (width, height - bottomOffset).
            redrawNeeded = drawEdge(180.0f, ((long) Float.floatToRawIntBits(-size90f) << 32) | (Float.floatToRawIntBits(-sizef + bottomOffset) & 0xFFFFFFFFL), bottomEffect, origCanvas) || redrawNeeded;
        }

        // release runs only when at least one active edge's draw returned true.
        if (redrawNeeded) {
            state.release();
        }
    }
}
