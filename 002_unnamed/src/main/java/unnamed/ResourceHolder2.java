/*
 * Reads ascent and descent from the current resolver's paragraph style on every call, and builds
 * ComponentDelegate objects that wrap a function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResourceHolder2 implements DensityScope {
    /**
     * Starts as LayoutInfoDefaults.EMPTY; replacing it changes what both metric getters return
     * from then on.
     */
    public LayoutInfo resolver = LayoutInfoDefaults.EMPTY;
    public ComponentDelegate drawState;

    public final ComponentDelegate createBrush(Function1 function) {
        ComponentDelegate delegate = new ComponentDelegate((byte) 12, false);
        delegate.target = function;
        // Each call overwrites drawState, so only the latest delegate is kept.
        drawState = delegate;
        return delegate;
    }

    @Override
    public final float getAscent() {
        return resolver.getParagraphStyle().getAscent();
    }

    @Override
    public final float getDescent() {
        return resolver.getParagraphStyle().getDescent();
    }
}
