/*
 * Wraps a measured result and adds line shifting for a multi-line text layout. Width, height,
 * alignment lines, renderer, baselines and disposal all go straight to source, so the wrapper
 * changes no measurement. shiftLines first checks that a shift keeps the start index inside the
 * first line and keeps the head and tail lines within firstLineIndent and maxHeight. If every
 * check passes, it moves the lines in place and returns a new wrapper around the same source and
 * the same line list; if any check fails, it returns null.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ShiftableTextLayout implements MeasureResult {

    public final TextLine firstLine;
    public final int startIndex;
    public final MeasureResult source;
    public final float maxWidth;
    public final boolean singleLine;
    public final ResultProvider paragraphStyle;
    public final DensityScope annotations;
    public final long packedSize;
    public final int maxLines;
    public final ItemSlots overflow;
    public final LocaleInfo locale;
    public final List lines;

    public final boolean rtl;
    public final float lineSpacing;
    public final int firstLineIndent;
    public final int maxHeight;
    public final int lastLineIndex;
    public final Orientation measuredOutput;
    public final int columnCount;
    public final int columnGap;

    public ShiftableTextLayout(TextLine firstLine, int startIndex, boolean rtl, float lineSpacing, MeasureResult source, float maxWidth, boolean singleLine, ResultProvider paragraphStyle, DensityScope annotations, long packedSize, int maxLines, ItemSlots overflow, LocaleInfo locale, List lines, int firstLineIndent, int maxHeight, int lastLineIndex, Orientation measuredOutput, int columnCount, int columnGap) {

        this.firstLine = firstLine;
        this.startIndex = startIndex;
        this.rtl = rtl;
        this.lineSpacing = lineSpacing;
        this.source = source;
        this.maxWidth = maxWidth;
        this.singleLine = singleLine;
        this.paragraphStyle = paragraphStyle;
        this.annotations = annotations;
        this.packedSize = packedSize;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.locale = locale;
        this.lines = lines;
        this.firstLineIndent = firstLineIndent;
        this.maxHeight = maxHeight;
        this.lastLineIndex = lastLineIndex;
        this.measuredOutput = measuredOutput;
        this.columnCount = columnCount;
        this.columnGap = columnGap;
    }

    @Override
    public final int getWidth() {
        return source.getWidth();
    }

    @Override
    public final Map getAlignmentLines() {
        return source.getAlignmentLines();
    }

    @Override
    public final BinaryFunction getRenderer() {
        BinaryFunction renderer = source.getRenderer();
        int mask = 0xcf0a0000 ^ 0x874a0000;
        return renderer;
    }

    /**
     * Returns null and changes nothing for a single-line layout, an empty line list, a missing
     * firstLine, a hidden first or last line, or a shift that fails a bounds check. Lines are
     * mutated only after every check has passed.
     */
    public final ShiftableTextLayout shiftLines(int shift, boolean notifyController) {
        if (singleLine) return null ;
        List lineList = lines;
        if (lineList.isEmpty()) return null ;
        TextLine first = firstLine;
        if (first == null) return null ;
        int firstLength = first.length();
        int newStartIndex = startIndex - shift;
        // The start index moves against the shift: startIndex 3 with shift 2 gives 1, which is
        // accepted only if the first line is longer than 1. A negative result, or one at or past
        // that length, is refused.
        if (newStartIndex < 0 || newStartIndex >= firstLength) return null ;
        TextLine head = (TextLine) ListUtils.firstOfList(lineList);
        TextLine tail = (TextLine) ListUtils.last(lineList);
        if (head.hidden || tail.hidden) return null ;
        int headOffset = head.offset;
        int heightLimit = maxHeight;
        int indent = firstLineIndent;
        // A shift must be strictly smaller than the room at both ends: from the head line against
        // firstLineIndent, and from the tail line against maxHeight.
        if (shift < 0) {
            int headEnd = head.length() + headOffset - indent;
            int tailOffset = tail.offset;
            if (Math.min(headEnd, tail.length() + tailOffset - heightLimit) <= -shift) return null;
        } else {
            // For example, indent 10 and head offset 4 leave 6, and maxHeight 100 and tail offset
            // 90 leave 10. The smaller is 6, so a shift of 5 passes and a shift of 6 returns null.
            // A zero shift passes only when both rooms are positive.
            if (Math.min(indent - headOffset, heightLimit - tail.offset) <= shift) return null;
        }
        int count = lineList.size();
        for (int index = 0; index < count; ++index) {
            TextLine line = (TextLine) lineList.get(index);
            int offsets[] = line.offsets;
            // Hidden lines keep their positions. The TextLine objects and their offsets arrays are
            // changed in place, and the same list goes into the returned layout, so this instance
            // sees the shift too.
            if (!line.hidden) {
                line.offset += shift;
                int offsetCount = offsets.length;
                // Only the odd-indexed entries are moved by the shift
                for (int j = 0; j < offsetCount; ++j) {
                    if ((j & 1) == 0) continue;
                    offsets[j] += shift;
                }
                // The lookup of line.key and the apply call are repeated once per glyph of the
                // line, with the same key each time.
                if (notifyController) {
                    int glyphCount = line.glyphs.size();
                    for (int j = 0; j < glyphCount; ++j) {
                        ConfigFetchController controller = line.controller;
                        Object key = line.key;
                        AnchorTypeUtil.apply(((KeyLookupTable) controller.listeners).lookup(key));
                    }
                }
            }
        }
        boolean rtlResult = rtl;
        // The returned layout is marked rtl if this one already was or if the shift is positive,
        // and it stores the shift as its lineSpacing.
        rtlResult = rtlResult || shift > 0;
        return new ShiftableTextLayout(firstLine, newStartIndex, rtlResult, (float) shift, source, maxWidth, singleLine, paragraphStyle, annotations, packedSize, maxLines, overflow, locale, lineList, firstLineIndent, maxHeight, lastLineIndex, measuredOutput, columnCount, columnGap);
    }

    public final long packedDimensions() {
        // Masking the height with 0xffffffffL stops a negative height from sign-extending over the
        // width bits. For example, width 200 and height 50 pack to (200 << 32) | 50.
        MeasureResult measure = source;
        // Width in the high 32 bits, height in the low 32 bits
        return (long) measure.getWidth() << 32 | measure.getHeight() & 0xffffffffL;
    }

    @Override
    public final void dispose() {
        source.dispose();
    }

    @Override
    public final Function1 getFirstBaseline() {
        return source.getFirstBaseline();
    }

    @Override
    public final int getHeight() {
        return source.getHeight();
    }

    @Override
    public final Function1 getLastBaseline() {
        return source.getLastBaseline();
    }
}
