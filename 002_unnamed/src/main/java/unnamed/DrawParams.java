/*
 * A mutable holder of the density, layout direction, painter and packed size used for drawing,
 * with value equality over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DrawParams {
    public DensityInfo density;
    public DirectionMode layoutDir;
    public DrawCanvas painter;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams other = (DrawParams) obj;
        // Layout direction is compared by identity, and size goes through PackedSize.isSame
        // instead of a raw long comparison.
        return Intrinsics.areEqual(this.density, other.density) && this.layoutDir == other.layoutDir && Intrinsics.areEqual(this.painter, other.painter) && PackedSize.isSame(this.size, other.size);
    }

    @Override
    public final int hashCode() {
        // density, layoutDir and painter must be non-null here, or hashCode throws a
        // NullPointerException.
        int hashCode = this.density.hashCode() * 31;
        int hashCode2 = (this.layoutDir.hashCode() + hashCode) * 31;
        int hashCode3 = (this.painter.hashCode() + hashCode2) * 31;
        return Long.hashCode(this.size) + hashCode3;
    }

    @Override
    public final String toString() {
        DensityInfo densityInfo = this.density;
        DirectionMode directionMode = this.layoutDir;
        DrawCanvas drawCanvas = this.painter;
        String sizeText = PackedSize.asText(this.size);
        return "DrawParams(density=" + densityInfo + ", layoutDirection=" + directionMode + ", canvas=" + drawCanvas + ", size=" + sizeText + ")";
    }
}
