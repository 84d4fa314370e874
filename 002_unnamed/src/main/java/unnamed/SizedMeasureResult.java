/*
 * Wraps a MeasureResult but reports the width and height of the node's measureDelegate placeable,
 * copied at construction. Metadata, renderer, release and the render and update callbacks all go
 * straight to the delegate.
 */
package unnamed;

import java.util.Map;

public final class SizedMeasureResult implements MeasureResult {
    public final int width;
    public final int height;
    public final MeasureResult delegate;

    public SizedMeasureResult(MeasureResult delegate, MeasuringLayoutNode node) {
        this.delegate = delegate;
        Placeable placeable = node.measureDelegate;

        // Read once, so remeasuring the node later does not change what getWidth and getHeight
        // return.
        width = placeable.width;
        height = placeable.height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public Map getMetadata() {
        return delegate.getMetadata();
    }

    @Override
    public BinaryFunction getRenderer() {
        return delegate.getRenderer();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public ObjectFunction getOnRender() {
        return delegate.getOnRender();
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ObjectFunction getOnUpdate() {
       return delegate.getOnUpdate();
    }
}
