/*
 * Stores the captured arguments of one of two deferred actions in shared slots, and the id set by
 * the chosen constructor decides how invoke reads them. Id 0 takes a DrawScope and draws a stroked
 * outline, then a slightly enlarged fill. Id 1 takes a Long and forwards it with the captured
 * values to TypefaceListener.start. Both return Unit.
 */
package unnamed;

public final class DeferredAction2 implements AsyncRequest {
    public final byte id;
    /**
     * Each slot holds a different type per id, so each switch branch casts them back in the order
     * its matching constructor stored them; width carries the float argument in both cases.
     */
    public final Object target;
    public final Object source;
    public final Object style;
    public final float width;
    public final Object tail;

    public DeferredAction2(Rect2 rect2, StateFlowProvider stateFlowProvider, BrushHolder brushHolder, float f, PathWrapper pathWrapper) {
        this.id = (byte) 0;
        this.target = rect2;
        this.source = stateFlowProvider;
        this.style = brushHolder;
        this.width = f;
        this.tail = pathWrapper;
    }

    public DeferredAction2(ErrorHolder2 errorHolder2, float f, ItemHolder itemHolder, AnimationState2 animationState2, AsyncRequest asyncRequest) {
        this.id = (byte) 1;
        this.target = errorHolder2;
        this.width = f;
        this.source = itemHolder;
        this.style = animationState2;
        this.tail = asyncRequest;
    }

    @Override // unnamed.AsyncRequest
    public final Object invoke(Object obj) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Rect2 rect2 = (Rect2) this.target;
                StateFlowProvider stateFlowProvider = (StateFlowProvider) this.source;
                BrushHolder brushHolder = (BrushHolder) this.style;
                float f = this.width;
                PathWrapper pathWrapper = (PathWrapper) this.tail;
                DrawScope drawScope = (DrawScope) obj;
                // Shifting by minus the rect's top-left moves that corner to the origin for both
                // draws, and the outer finally applies the opposite shift even if drawing throws.
                float f2 = -rect2.left;
                float f3 = -rect2.top;
                TaggedHolder3 taggedHolder3 = (TaggedHolder3) drawScope.getDrawContext().target;
                taggedHolder3.moveTo(f2, f3);
                try {
                    // The stroke width is twice the captured float; for example, 3 becomes 6.
                    DrawScope.drawPainter$default(drawScope, stateFlowProvider.delegate, brushHolder, 0.0f, new StrokeStyle(f * 2.0f, 0.0f, 0, 0, null, 30), 52);
                    // The size long packs the width's float bits in the upper 32 bits and the
                    // height's in the lower 32. (w + 1) / w enlarges the fill by one unit overall;
                    // for example, a width of 100 gives 1.01.
                    float scaleX = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) + 1.0f) / Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
                    long center = drawScope.getCenter();
                    DataRepository drawContext = drawScope.getDrawContext();
                    // The snapshot is taken before the scale is applied and restored in the
                    // finally after the lock is released, so the scale does not carry into the
                    // outer translation undo.
                    long snapshot = drawContext.snapshot();
                    drawContext.getLock().acquire();
                    try {
                        ((TaggedHolder3) drawContext.target).applyOffset(scaleX, scaleY, center);
                        DrawScope.drawPainter$default(drawScope, pathWrapper, brushHolder, 0.0f, null, 28);
                        return unit;
                    } finally {
                        drawContext.getLock().release();
                        drawContext.restore(snapshot);
                    }
                } finally {
                    ((TaggedHolder3) drawScope.getDrawContext().target).moveTo(-f2, -f3);
                }
            default:
                ErrorHolder2 errorHolder2 = (ErrorHolder2) this.target;
                ItemHolder itemHolder = (ItemHolder) this.source;
                AnimationState2 animationState2 = (AnimationState2) this.style;
                float f4 = this.width;
                AsyncRequest asyncRequest = (AsyncRequest) this.tail;
                long longValue = ((Long) obj).longValue();
                TypefaceListener.start((ShapeHolder) errorHolder2.source, longValue, f4, itemHolder, animationState2, asyncRequest);
                return unit;
        }
    }
}
