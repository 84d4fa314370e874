/*
 * Paints a bitmap into a draw area with adjustable alpha and color filter. Sizes are packed into a
 * long, with width in the high 32 bits and height in the low 32. The constructor packs the
 * bitmap's dimensions and checks them, and getSize and drawTo read that packed value. equals,
 * hashCode and toString cover the image, packed source size and filter flag, but leave out the
 * mutable alpha and color filter.
 */
package unnamed;

public final class BitmapPainter extends AbstractPainter {
    public final BitmapImage image;
    public final long srcSize;
    public final boolean filterEnabled;
    public float alpha = 1.0f;
    public BlendColorFilter colorFilter;
    public final long intrinsicSize;

    public BitmapPainter(BitmapImage image) {
        // Example: a 200x100 bitmap packs to (200L << 32) | 100; the mask keeps the height out of
        // the width half.
        long j = (((long) image.bitmap.getWidth()) << 32) | (((long) image.bitmap.getHeight()) & 4294967295L);
        this.image = image;
        this.srcSize = j;
        this.filterEnabled = true;
        long j2 = this.srcSize;
        int i = (int) (j2 >> 32);
        // Requires both halves to be non-negative and within the bitmap's dimensions; otherwise
        // RequirementErrors.fail runs, and throw null is reached only if fail returns.
        if (i >= 0) {
            int i2 = (int) (j2 & 4294967295L);
            if (i2 >= 0 && i <= image.bitmap.getWidth() && i2 <= image.bitmap.getHeight()) {
                this.intrinsicSize = this.srcSize;
                this.alpha = 1.0f;
                return;
            }
        }
        RequirementErrors.fail("Failed requirement.");
        throw null;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BitmapPainter) {
                BitmapPainter bitmapPainter = (BitmapPainter) obj;
                BitmapImage otherImage = bitmapPainter.image;
                if (Equality.areEqual(this.image, otherImage) && IntOffsets.isEqual(0L, 0L) && IntSizes.isEqual(this.srcSize, bitmapPainter.srcSize) && this.filterEnabled == bitmapPainter.filterEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the image hash times 961 with srcSize, then adds 1 or 0 for the filter flag,
        // matching the fields that equals compares.
        int hash = HashCombiner.mixLong(this.image.hashCode() * 961, this.srcSize, 31);
        return Integer.hashCode(this.filterEnabled ? 1 : 0) + hash;
    }

    @Override
    public final String toString() {
        String offsetText = IntOffsets.format(0L);
        String sizeText = IntSizes.format(this.srcSize);
        int i = this.filterEnabled ? 1 : 0;
        // The filter flag is printed as "Low" when set and as "None" otherwise.
        return StringBuilders.appendAndBuild(new StringBuilder("BitmapPainter(image=").append(this.image).append(", srcOffset=").append(offsetText).append(", srcSize="), sizeText, ", filterQuality=", i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown", ")");
    }

    @Override // unnamed.AbstractPainter
    public final long getSize() {
        // Converts the packed integer size into the size form that AbstractPainter reports.
        return SizeConversions.toSize(this.intrinsicSize);
    }

    @Override // unnamed.AbstractPainter
    public final void drawTo(DrawScope drawScope) {
        // Draw area rounded to whole pixels, packed as width << 32 | height
        long j = (long) Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L;
        // Passes the packed source size and the rounded destination size along with the current
        // alpha, color filter, and filter flag as 1 or 0.
        DrawScope.drawImageDefault(drawScope, this.image, this.srcSize, j, this.alpha, this.colorFilter, this.filterEnabled ? 1 : 0, 328);
    }

    @Override // unnamed.AbstractPainter
    public final void applyAlpha(float alpha) {
        // Stored for the next drawTo; it takes no part in equality or hashing.
        this.alpha = alpha;
    }

    @Override // unnamed.AbstractPainter
    public final void applyColorFilter(BlendColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
