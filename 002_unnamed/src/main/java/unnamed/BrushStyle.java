/*
 * Pairs a ShaderBrush with an alpha value as an immutable value object, with equality, hashing and
 * text built from both fields. Through SizeProvider it hands back the brush as getTextStyle and
 * the alpha as getDensity. getPackedSize always returns an all-zero packed color.
 */
package unnamed;

public final class BrushStyle implements SizeProvider {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush shaderBrush, float f) {
        this.value = shaderBrush;
        this.alpha = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) obj;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Float.hashCode in hashCode.
                if (this.value.equals(brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final long getPackedSize() {
        float[] primaries = ColorSpaces.PRIMARIES;
        // Ignores both fields: the result is always an all-zero packed color in the unspecified
        // color space.
        return CompatUtils2.packColor(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.UNSPECIFIED);
    }

    @Override
    public final PointerHandler getTextStyle() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ")";
    }

    @Override
    public final float getDensity() {
        return this.alpha;
    }
}
