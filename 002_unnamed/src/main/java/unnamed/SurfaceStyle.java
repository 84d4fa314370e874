/*
 * Immutable style value for a surface node: enabled and visible flags, an elevation, a long style
 * value and a shape. When no shape is passed, the constructor fills one in from the elevation or
 * uses a default. equals and hashCode cover all five fields. createModifier builds a SurfaceNode
 * from them, adding the given interaction holder and a callback bound to this style.
 */
package unnamed;

public final class SurfaceStyle
        implements NodeFactory {
    public final boolean enabled;
    public final float elevation;
    public final long nodeStyle;
    public final ShapeStyle shape;
    public final boolean visible;

    public SurfaceStyle(
            boolean enabled,
            float elevation,
            long nodeStyle,
            ShapeStyle shape,
            boolean visible) {
        // A shape passed in is kept unchanged; only a null shape is derived here.
        if (shape == null) {
            // an unspecified (NaN) elevation falls back to the default style
            DimensionValue dimension = new DimensionValue(elevation);
            if (DimensionValue.areEqual(elevation, Float.NaN)) {
                dimension = null;
            }
            if (dimension != null) {
                shape = StyleFactory.fromValue(dimension.value);
            } else {
                shape = null;
            }
            // The default also applies when StyleFactory.fromValue returns null for a specified
            // elevation, not only for NaN.
            if (shape == null) {
                shape = StyleDefaults.DEFAULT;
            }
        }
        this.enabled = enabled;
        this.elevation = elevation;
        this.nodeStyle = nodeStyle;
        this.shape = shape;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SurfaceStyle) {
            SurfaceStyle surfaceStyle = (SurfaceStyle) obj;
            // Elevation and nodeStyle go through their value helpers rather than ==, and the shape
            // goes through equalsNullable.
            if (this.enabled == surfaceStyle.enabled && DimensionValue.areEqual(this.elevation, surfaceStyle.elevation) && LongValue.areEqual(this.nodeStyle, surfaceStyle.nodeStyle) && AppUtils4.equalsNullable(this.shape, surfaceStyle.shape) && this.visible == surfaceStyle.visible) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.enabled) * 31;
        int withNodeStyle = LongHashing.combine(FloatHashing.combine(this.elevation, result, 961), this.nodeStyle, 31);
        // Three fixed 1231 terms are mixed in, and 1231 is Boolean.hashCode(true). Each step
        // h*31+1231 is one-to-one on int, so these terms change the hash value but not which
        // styles collide.
        int withShape = ((this.shape.hashCode() + withNodeStyle) * 31 + 1231) * 31;
        return ((Boolean.hashCode(this.visible) + withShape) * 31 + 1231) * 31 + 1231;
    }

    @Override
    public StyledNode createModifier(InteractionHolder latent) {
        // Each call builds a new NodeCallback with kind 1 for this style, so no two nodes share a
        // callback object.
        return new SurfaceNode(
                latent,
                this.enabled,
                this.elevation,
                new NodeCallback(this, (byte) 1),
                this.shape,
                this.visible);
    }
}
