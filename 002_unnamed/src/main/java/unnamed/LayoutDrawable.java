/*
 * Records one layout layer and answers LayoutResult queries straight from its final fields, with
 * an always-empty attribute map. draw() passes the consumer either an IntrinsicScope's callbacks
 * or a new ScrollMetrics.
 */
package unnamed;

import java.util.Map;

public final class LayoutDrawable implements LayoutResult {
    public final int layerId;
    public final int type;
    public final ModifierSpec modifierSpec;
    public final ComposeLambda invalidator;
    public final LayoutScope measurable;
    public final OpDispatcher consumer;
    public final int sourceId;

    public LayoutDrawable(int layerId, int type, ModifierSpec modifierSpec, ComposeLambda invalidator, LayoutScope measurable,
                   OpDispatcher consumer)
    {
        this.modifierSpec = modifierSpec;
        this.measurable = measurable;
        this.consumer = consumer;
        this.invalidator = invalidator;
        // sourceId and layerId come from the same argument and are both final, so they are always
        // equal.
        this.sourceId = layerId;
        this.layerId = layerId;
        this.type = type;
    }

    @Override public int getLayerId()
    {
        return this.layerId;
    }

    @Override public int getType()
    {
        return this.type;
    }

    @Override public ObjectFunction getModifier()
    {
        return this.modifierSpec;
    }

    @Override public Map getAttributes() { return MapConstants.EMPTY_MAP; }

    @Override public BinaryFunction getCallback()
    {
        return invalidator;
    }

    @Override public void draw()
    {
        // An IntrinsicScope hands over its existing callbacks. Any other scope gets a fresh
        // ScrollMetrics, built on each draw from its current direction, density and font scale.
        if (measurable instanceof IntrinsicScope)
            consumer.invoke(((IntrinsicScope) measurable).callbacks);
        else consumer.invoke(new ScrollMetrics(sourceId, measurable.getLayoutDirection(),
                measurable.getDensity(), measurable.getFontScale()));
    }
}
