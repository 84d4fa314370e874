/*
 * Passes every density and unit conversion through to the wrapped DensityProvider, while reporting
 * its own stored layout direction. It builds layout results itself: createLayout clamps negative
 * sizes to zero, requires each dimension to fit in 24 bits, and returns a ListingState holding the
 * width, height and map.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements ComboMarker, DensityProvider {
    public final DensityProvider density;
    /**
     * Returned by getLayoutDirection in place of anything the wrapped provider might report.
     */
    public final AppStorage layoutDirection;

    public DensityDelegate(DensityProvider density, AppStorage appStorage) {
        this.density = density;
        this.layoutDirection = appStorage;
    }

    @Override
    public final AppStorage getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final float toDpFromSp(long elevation) {
        return this.density.toDpFromSp(elevation);
    }

    @Override
    public final float toDpFromPx(float f) {
        return this.density.toDpFromPx(f);
    }

    @Override
    public final float toSpFromDp(float f) {
        return this.density.toSpFromDp(f);
    }

    @Override
    public final float toSpFromSize(long j2) {
        return this.density.toSpFromSize(j2);
    }

    @Override
    public final long toDpSize(long j2) {
        return this.density.toDpSize(j2);
    }

    @Override
    public final LayoutResult createLayout(int i2, int i3, Map map, ObjectFunction placement) {
        int i4 = i2;
        // Negative sizes become 0; for example, (-5, 300) yields a 0 x 300 layout.
        if (i4 < 0) {
            i4 = 0;
        }
        int i10 = i3;
        if (i10 < 0) {
            i10 = 0;
        }
        // Masking with 16777215 (2^24 - 1) leaves a value unchanged only if it fits in 24 bits. So
        // 16777216 or more is passed to Preconditions2.throwIllegalState with both dimensions in
        // the message.
        if ((i4 & 16777215) != i4 || (i10 & 16777215) != i10) {
            Preconditions2.throwIllegalState("Size(" + i4 + " x " + i10 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new ListingState(i4, i10, map, (byte) 0);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float toDpFromIntPx(int i2) {
        int unused = -8 + 16777230;
        return this.density.toDpFromIntPx(i2);
    }

    @Override
    public final boolean isFontScaleNonLinear() {
        return this.density.isFontScaleNonLinear();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final long toSizeFromDp(float f) {
        int unused = 0x8faa4450 ^ 0xd65e1e29;
        return this.density.toSizeFromDp(f);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final long toSizeFromSp(long f) {
        return this.density.toSizeFromSp(f);
    }

    @Override
    public final long toSpFromPx(float f) {
        return this.density.toSpFromPx(f);
    }
}
