/*
 * Draw node that paints a background: with the empty brush it draws a rounded rect directly,
 * otherwise it reuses or rebuilds an outline and draws that. The outline is cached together with
 * the size, layout direction and brush it was built for; reset clears those keys so the next draw
 * always rebuilds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ContentDrawNode extends BaseEvent implements ResultCallback2, ColorPickerCallbacks, ConfigurableFeature {
    public NodeShape brush;
    public AppStorage layoutDirection;
    public Outline2 cachedOutline;
    public NodeShape lastBrush;
    public long cornerRadius;
    public Outline2 outline;
    public long lastSize;
    public float alpha;

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void reset() {
        // packed pair of NaN floats: size not yet known
        lastSize = 9205357640488583168L;
        layoutDirection = null;
        outline = null;
        lastBrush = null;
        ChangeTracker.invalidate(this);
    }

    @Override
    public final void configure(final ScopedAction scope) {
        KeyTable.register(scope, brush);
        final TimeValueSupplier supplier = new TimeValueSupplier(this, (byte) 0);
        final Key key = BorderStrokeUtils.sharedKey;
        final KProperty property = KeyTable.properties[2];
        scope.runWithScope(key, supplier);
    }

    @Override
    public final void onResult(final DrawScope2 drawScope2) {
        final CanvasScope drawScope = drawScope2.drawScope;
        if (brush == DefaultColorSpec.EMPTY) {
            // Nothing is drawn when cornerRadius equals the value packed from four zero components
            // in sRGB; that same test guards the other branch too.
            if (!PackedValueUtil.isEqual(cornerRadius, CompatUtils2.packColorComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.SRGB))) {
                CanvasScope.drawRoundRect(drawScope2, cornerRadius, 0L, 0L, null, 126);
            }
        } else {
            final Outline2 outline2;
            // The cached outline is reused only when size, layout direction and brush all match
            // the previous draw; otherwise the callback fills cachedOutline, which is taken and
            // cleared so a later draw cannot pick up a stale one.
            if (Pointer.sizeEquals(drawScope.getSize(), lastSize) && drawScope2.getLayoutDirection() == layoutDirection && Intrinsics.areEqual(lastBrush, brush)) {
                outline2 = outline;
            } else {
                Callbacks2.runCallback(this, new DispatchLambda(this, drawScope2, (byte) 6));
                outline2 = cachedOutline;
                cachedOutline = null;
            }
            outline = outline2;
            // The match keys are refreshed after every non-empty draw, whether the outline was
            // reused or rebuilt.
            lastSize = drawScope.getSize();
            layoutDirection = drawScope2.getLayoutDirection();
            lastBrush = brush;
            if (!PackedValueUtil.isEqual(cornerRadius, CompatUtils2.packColorComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.SRGB))) {
                BaseSelector.draw(drawScope2, outline2, cornerRadius);
            }
        }
        // flush runs on both branches, after any drawing.
        drawScope2.flush();
    }
}
