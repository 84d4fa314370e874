/*
 * Function1 whose kind selects one of three actions over five captured values: start an
 * observation through a Repository and wrap the holder in an ActionResult, copy text-input
 * collaborators into an InputSessionState, or draw a vertical cursor line into a DrawScope. The
 * draw path finds the cursor rectangle for the mapped offset, derives a pixel-aligned stroke width
 * and x position, then reuses or creates the paint cached on DrawParams before drawing.
 */
package unnamed;

import android.graphics.Paint;

public final class DrawStrokeOperation implements Function1 {
    public final byte kind;
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public DrawStrokeOperation(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object val) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SoftwareKeyboardController controller = null;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case 0:
                ResultHolder holder = (ResultHolder) firstValue;
                Repository repository = (Repository) secondValue;
                String path = (String) thirdValue;
                ObserverConfig config = (ObserverConfig) fourthValue;
                ResultChannel channel = (ResultChannel) fifthValue;
    
                Host host = (Host) val;
                // The observation handle is stored in holder.value, and the returned ActionResult
                // wraps that same holder.
                holder.value = repository.observe(path, config, new ObserverLambda(channel, (byte) 0));
                return new ActionResult(holder, (byte) 0);
            case 1:
                SeekPosition fieldValue = (SeekPosition) firstValue;
                NodeHolder nodeHolder = (NodeHolder) secondValue;
                TextTransformation transformation = (TextTransformation) thirdValue;
                InputHandler inputHandler = (InputHandler) fourthValue;
                LayoutState layoutState = (LayoutState) fifthValue;

                InputSessionState state = (InputSessionState) val;
                ModifierNode node = nodeHolder.node;
                state.value = fieldValue;
                state.transformation = transformation;
                state.inputHandler = inputHandler;
                state.layoutState = layoutState;
                // With no node, the focus owner, the window owner and the keyboard controller are
                // all set to null.
                state.focusOwner = node != null ? node.focusOwner : null;
                state.windowOwner = node != null ? node.windowOwner : null;
                state.keyboardController = node != null
                        ? (SoftwareKeyboardController) CompositionLocals.currentValueOf(node, LocalKeys.softwareKeyboardController)
                        : controller;
                return unit;
            default:

                StrokeHolder strokeHolder = (StrokeHolder) firstValue;
                OffsetMapping mapping = (OffsetMapping) secondValue;
                SeekPosition position = (SeekPosition) thirdValue;
                TextLayout layout = (TextLayout) fourthValue;
                ComposeState drawState = (ComposeState) fifthValue;

                DrawScope drawScope = (DrawScope) val;
                drawScope.reset();
                DrawParams params = drawScope.params;
                float alpha = strokeHolder.brush.getAlpha();
                // A fully transparent brush draws nothing.
                if (alpha == 0.0F) {
                    return unit;
                } else {
                    // The high 32 bits of the packed position are the offset, which is mapped
                    // before the layout lookup.
                    int atOffset = mapping.mapOffset((int)(position.packed >> 32));
                    LayoutInfo layoutInfo = layout.getPointerInfo();
                    // Without pointer info, the cursor rectangle collapses to a zero rectangle at
                    // the origin.
                    BoundsRect cursorRectInCharInfo = (BoundsRect)(layoutInfo != null ? layoutInfo.layout.getBoundingBox(atOffset) : new BoundsRect(0.0F, 0.0F, 0.0F, 0.0F));
                    // Two units are converted to pixels, floored and held to at least 1; 0.8 px
                    // floors to 0 and becomes 1, while 3.0 stays 3.
                    float drawWidth = (float)Math.floor((double)drawScope.toPx(2.0F));
                    if (drawWidth < 1.0F) {
                        drawWidth = 1.0F;
                    }

                    float x = cursorRectInCharInfo.left;
                    float halfWidth = drawWidth / (float)2;
                    x = x + halfWidth;
                    // The drawable width comes from the high 32 bits of the size, so x is clamped
                    // into [halfWidth, width − halfWidth] and the whole stroke stays inside.
                    float maxX = Float.intBitsToFloat((int)(params.getSize() >> 32)) - halfWidth;
                    if (x > maxX) {
                        x = maxX;
                    }

                    if (x < halfWidth) {
                        x = halfWidth;
                    }

                    // Odd stroke widths are centred on half pixels, even ones on whole pixels
                    float xOffset = (int)drawWidth % 2 == 1 ? (float)Math.floor((double)x) + 0.5F : (float)Math.rint((double)x);
                    float y0 = cursorRectInCharInfo.top;
                    // x goes into the high 32 bits and y into the low 32; the mask stops the sign
                    // of y's bits from spreading into x.
                    long originPacked = (long)Float.floatToRawIntBits(xOffset) << 32 | (long)Float.floatToRawIntBits(y0) & 4294967295L;
                    float y1 = cursorRectInCharInfo.bottom;
                    long endPacked = (long)Float.floatToRawIntBits(xOffset) << 32 | (long)Float.floatToRawIntBits(y1) & 4294967295L;
                    CanvasSource canvas = params.canvasHolder.canvas;
                    PaintHolder paint = params.paint;
                    // The paint is created on first use and cached on params for later draws.
                    if (paint == null) {
                        paint = ChannelFactory.create();
                        paint.setPaintFlag(1);
                        params.paint = paint;
                    }

                    Paint nativePaint = (Paint)paint.nativePaint;
                    drawState.applyTo(alpha, params.getSize(), paint);
                    if (!Comparisons.equalsNullable((ShaderRef)paint.shader, null)) {
                        paint.setShader(null);
                    }

                    // Each paint property is written only when it differs from the current value.
                    if (paint.strokeJoin != 3) {
                        paint.setStrokeJoin(3);
                    }
                    if (nativePaint.getStrokeWidth() != drawWidth) {
                        paint.setStrokeWidth(drawWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0F) {
                        nativePaint.setStrokeMiter(4.0F);
                    }


                    if (paint.getStrokeCap() != 0) {
                        paint.setStrokeCap(0);
                    }
                    if (paint.getBlendMode() != 3) {
                        paint.setBlendMode(3);
                    }
                    if (!Comparisons.equalsNullable(null, null)) {
                        paint.setPathEffect(null);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.setFilterQuality(1);
                    }
                    canvas.drawLine(originPacked, endPacked, paint);


                }
        }

        return unit;
    }
}
