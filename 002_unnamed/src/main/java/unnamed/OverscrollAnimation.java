/*
 * Draws inside a rectangle with an inset taken from the float argument. Each call is passed a
 * DrawScope and a float. If the inset would reach past the rectangle's middle, the painter is
 * drawn directly. Otherwise the drawing goes through a layer, with the canvas moved to the
 * rectangle's corner. The controller argument to the constructor is not stored.
 */
package unnamed;

public final class OverscrollAnimation implements BinaryFunction {
    public final Rect2 navigator;
    public final StateFlowProvider spec;
    public final BrushHolder easing;
    public final DispatchTask2 provider;
    public final long duration;
    public final PathWrapper listener;

    public OverscrollAnimation(ConfigFetchController controller, Rect2 rect, StateFlowProvider spec, BrushHolder easing, DispatchTask2 provider, long duration, PathWrapper listener) {
        this.navigator = rect;
        this.spec = spec;
        this.easing = easing;
        this.provider = provider;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        DrawScope drawScope = (DrawScope) obj;
        float floatValue = ((Float) obj2).floatValue();
        Rect2 rect2 = navigator;
        // An empty rectangle draws nothing.
        if (rect2.isEmpty()) {
            return KotlinUnit.INSTANCE;
        }
        // A negative value becomes 0. The value is then rounded up and capped at half the smaller
        // side, also rounded up. For example, 12.3 in a 100×40 rectangle gives min(13, 20) = 13.
        float max = Math.min((float) Math.ceil(floatValue < 0.0f ? 0.0f : floatValue), (float) Math.ceil(rect2.minDimension() / 2.0f));
        if (max < 0.0f) {
            max = 0.0f;
        }
        // This happens only when the cap is reached on an odd side. For example, a value of 25
        // with a smaller side of 41 gives max = 21, and 42 > 41.
        if (2.0f * max > rect2.minDimension()) {
            DrawScope.drawPainter$default(drawScope, spec.delegate, easing, 0.0f, null, 60);
            return KotlinUnit.INSTANCE;
        }
        LayerHolder layerHolder = (LayerHolder) provider.invoke();
        LayerStyle layer = layerHolder.layer;
        // The layer is set to alpha mode 1 before drawing, and only when it is not already in that
        // mode.
        if (layer.getAlphaMode() != 1) {
            layer.setAlphaMode(1);
        }

        ((TaggedHolder3) drawScope.getDrawContext().canvas).moveTo(rect2.left, rect2.top);

        // The finally block undoes the move even if drawing throws. The layer is released only
        // after a successful draw.
        try {
            drawScope.drawWithLayer(layerHolder, duration, new DeferredAction2(rect2, spec, easing, max, listener));
            Outline2.releaseLayer(drawScope, layerHolder);
        } finally {
            ((TaggedHolder3) drawScope.getDrawContext().canvas).moveTo(-rect2.left, -rect2.top);
        }

        return KotlinUnit.INSTANCE;
    }
}
