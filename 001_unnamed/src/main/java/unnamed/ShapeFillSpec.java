/*
 * Immutable description of a shape fill that produces a ShapeFillPainter for a given host and
 * layer. The painter receives this spec itself and reads the color, fill type, brush, opacity and
 * visibility from its fields.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFillSpec implements ContentFactory {
    public final String color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final IntegerListLoader brush;
    public final IntegerDataSourceFactory opacity;
    public final boolean visible;

    public ShapeFillSpec(String str, boolean z, Path.FillType fillType2, IntegerListLoader brush, IntegerDataSourceFactory opacity, boolean z2) {
        this.color = str;
        this.fillEnabled = z;
        this.fillType = fillType2;
        this.brush = brush;
        this.opacity = opacity;
        this.visible = z2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final NamedElement createContent(AnimationHost animationHost, DrawLayer drawLayer) {
        return new ShapeFillPainter(animationHost, drawLayer, this);
    }
}
