/*
 * Density scope that pairs density and font scale with a ScaleConverter, which performs the Sp
 * conversions; equality and hashing cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements DensityScope {
    public final ScaleConverter converter;
    public final float density;
    public final float fontScale;

    public DensityWithConverter(float density, float fontScale, ScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DensityWithConverter)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and 0.0 different from -0.0, unlike ==.
        return Float.compare(this.density, ((DensityWithConverter)other).density) == 0 ? Float.compare(this.fontScale, ((DensityWithConverter)other).fontScale) == 0 && this.converter.equals(((DensityWithConverter)other).converter) : false;
    }

    @Override
    public final int hashCode() {
        // The density hash times 31, fontScale and 31 go to combineFloatHash, and the converter's
        // hash is added to that result.
        return this.converter.hashCode() + StringFormatter.combineFloatHash(this.fontScale, Float.hashCode(this.density) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }

    @Override  // unnamed.DensityScope
    public final float toPx(long value) {
        // The value packs a unit tag and a number; only the tag that the failure message calls Sp
        // is converted, through the converter.
        if (TextUnitType.isSameValue(PackedUnitValue.unitOf(value), 0x100000000L)) {
            return this.converter.convertFromSp(PackedUnitValue.valueOf(value));
        }
        KeyDispatcher.fail("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override  // unnamed.DensityScope
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override  // unnamed.DensityScope
    public final float getDensity() {
        return this.density;
    }

    @Override  // unnamed.DensityScope
    public final long toSp(float f) {
        // The converted number is packed with the same unit tag that toPx accepts, so the result
        // can be passed back to toPx.
        return TextUnit.toTextUnit(this.converter.convertToSp(f), 0x100000000L);
    }
}
