/*
 * Equality compares the paragraph by reference and every other field exactly. The helpers convert
 * positions using the paragraph's stored range. toLocalIndex clamps an offset into the range and
 * subtracts its start, toLocalRange adds the start to both packed ends, and applyTop translates a
 * rect using the paragraph's top.
 */
package unnamed;

/**
 * Holds information about a paragraph and the range of lines in a text that the
 * paragraph covers.
 */
public final class ParagraphInfo {
    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex,
            int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParagraphInfo)) return false;
        ParagraphInfo paragraphInfo = (ParagraphInfo) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return this.paragraph == paragraphInfo.paragraph &&
                this.startIndex == paragraphInfo.startIndex &&
                this.endIndex == paragraphInfo.endIndex &&
                this.startLineIndex == paragraphInfo.startLineIndex &&
                this.endLineIndex == paragraphInfo.endLineIndex &&
                Float.compare(this.top, paragraphInfo.top) == 0 &&
                Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // A null paragraph throws NullPointerException here.
        int i = this.paragraph.hashCode() * 31;
        i = HashUtils.mixHash(this.startIndex, i, 31);
        i = HashUtils.mixHash(this.endIndex, i, 31);
        i = HashUtils.mixHash(this.startLineIndex, i, 31);
        i = HashUtils.mixHash(this.endLineIndex, i, 31);
        i = ObjectUtils.mixFloatHash(this.top, i, 31);
        return Float.hashCode(this.bottom) + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParagraphInfo(paragraph=");
        builder.append(this.paragraph);
        builder.append(", startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        ObjectUtils.appendPair(builder, this.endIndex, ", startLineIndex=", this.startLineIndex, ", endLineIndex=");
        return builder.append(this.endLineIndex).append(", top=").append(this.top)
                .append(", bottom=").append(this.bottom).append(")").toString();
    }

    public final Rect2 applyTop(Rect2 action) {
        // The packed value has zero in its high 32 bits and the raw bits of top in its low 32
        // bits.
        return action.translateByPacked((long)
                Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL);
    }

    public final int toLocalIndex(int offset) {
        // With startIndex 10 and endIndex 20, offset 5 gives 0, 15 gives 5 and 25 gives 10.
        return Numbers.coerceIn(offset, this.startIndex, this.endIndex) - this.startIndex;
    }

    public final long toLocalRange(long range, boolean shouldCoerce) {
        // When coercion is asked for, the zero range is returned as is instead of being shifted;
        // otherwise, with startIndex 10, a range packing 2 and 5 becomes 12 and 15.
        if (shouldCoerce && CursorFlag.isEqual(range, CursorFlag.ZERO))
            return CursorFlag.ZERO;
        // The range packs its start in the high and its end in the low 32 bits.
        return SemanticsUtils.packStartEnd(
                (int) (range >> 32) + this.startIndex,
                (int) (range & 0xFFFFFFFFL) + this.startIndex);
    }
}
