/*
 * Immutable model of a shape element: a name, an animated position, an animated size, and hidden
 * and reversed flags. toContent turns it into renderable content.
 */
package unnamed;

import android.graphics.PointF;

public final class ShapeContentData implements ContentModel {
    public final String name;
    public final KeyframesWrapper<PointF, PointF> position;
    public final AnimatableSize size;

    public final boolean hidden;
    public final boolean reversed;

    public ShapeContentData(String name, KeyframesWrapper<PointF, PointF> position, AnimatableSize size, boolean hidden, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    @Override
    public final NamedElement toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates a new ShapeContent bound to the given drawable and layer, with this
        // model passed as its source.
        return new ShapeContent(drawable, layer, this);
    }
}
