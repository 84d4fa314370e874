/*
 * Stacks the chunks of intrinsics.chunks into one vertical column of Paragraph layouts, then
 * answers hit-testing, line and offset queries across all of them. The constructor lays out each
 * chunk under the height and line budget left by the chunks above it. For each one it records a
 * ParagraphInfo with its global text range, line range, top and bottom. It stops early once a
 * paragraph overflows or the line limit is used up before the last chunk. Each query first picks a
 * ParagraphInfo through Launcher's find helpers and converts the global y, offset or line into
 * paragraph-local terms. It then asks that Paragraph and shifts the answer back by the paragraph's
 * start index, start line or top.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLines {

    /**
     * Supplies the chunks laid out here, the full text used by the range checks and the
     * placeholder list whose size the rects are padded to.
     */
    public final AppLauncher intrinsics;
    public final int maxLines;

    /**
     * Total lines across the laid-out paragraphs: the sum of each layout's lineCount.
     */
    public final int lineCount;
    /**
     * True when layout stopped early, either because a paragraph's layout overflowed or because
     * the line total reached maxLines while chunks were still left.
     */
    public final boolean overflowed;
    /**
     * One ParagraphInfo per laid-out chunk, in top-to-bottom order; chunks after an early stop get
     * no entry.
     */
    public final ArrayList lines;
    /**
     * Sum of the laid-out paragraph heights, which is also the bottom of the last one.
     */
    public final float height;
    public final float maxWidth;
    /**
     * Placeholder rects in block coordinates, one per placeholder of intrinsics, with null where a
     * paragraph gave no rect and as trailing padding.
     */
    public final ArrayList placeholderRects;

    public ParagraphLines(AppLauncher intrinsics, long constraints, int maxLines, int i) {

        this.intrinsics = intrinsics;
        this.maxLines = maxLines;

        if (ConstraintsUtils.minWidth(constraints) != 0 || ConstraintsUtils.minHeight(constraints) != 0) {
            DebugLogger.warn("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        // f3 is the running top of the next paragraph and lines is its first global line index;
        // both advance by each paragraph's height and line count.
        ArrayList list = new ArrayList();
        float f3 = 0f;
        int lines = 0;
        boolean partial = false;

        ArrayList chunks = (ArrayList) intrinsics.chunks;
        int j = chunks.size();
        for (int i1 = 0; i1 < j; ++i1) {
            float min;

            LayoutChunk chunk = (LayoutChunk) chunks.get(i1);
            ParagraphLayout chunkLayout = chunk.paragraphLayout;

            int maxW = ConstraintsUtils.maxWidth(constraints);
            int maxH;
            if (ConstraintsUtils.hasBoundedHeight(constraints)) {
                // Height left for this paragraph after the ones above it
                maxH = ConstraintsUtils.maxHeight(constraints) - (int) Math.ceil(f3);
                // Clamped at zero: with a bound of 100 and 130 already used, the next paragraph
                // gets 0, not -30.
                if (maxH < 0)
                    maxH = 0;
            } else {
                // With no height bound, the maximum is passed on without subtracting the height
                // already used.
                maxH = ConstraintsUtils.maxHeight(constraints);
            }

            // Each paragraph gets zero minimums, the full max width and the remaining height.
            long constraints1 = ConstraintsPacker.pack(
                    0,
                    maxW,
                    0,
                    maxH,
                    5);

            // The line limit passed on is what remains, so maxLines 5 after 3 lines gives this
            // paragraph 2.
            final Paragraph paragraph = new Paragraph(
                    chunkLayout,
                    maxLines - lines,
                    i,
                    constraints1
            );

            // min is this paragraph's bottom, its top f3 plus its height, and it becomes the next
            // paragraph's top.
            min = paragraph.height + f3;
            TextLayoutWrapper wrapper = paragraph.layout;
            int paragraphLines = lines + wrapper.lineCount;
            list.add(
                    new ParagraphInfo(
                            paragraph,
                            chunk.startIndex,
                            chunk.endIndex,
                            lines,
                            paragraphLines,
                            f3,
                            min
                    )
            );
            // Example: with maxLines 3 and two chunks where the first takes 3 lines, the result is
            // marked partial and the second chunk is skipped, even though the first did not
            // overflow itself.
            if (wrapper.overflowed || (paragraphLines == maxLines && i1 != EncoderBase.lastIndex((ArrayList) intrinsics.chunks))) {
                partial = true;
            }
            if (partial) {
                lines = paragraphLines;
                f3 = min;
                break;
            }
            f3 = min;
            lines = paragraphLines;
        }
        height = f3;
        lineCount = lines;
        overflowed = partial;
        this.lines = list;
        maxWidth = ConstraintsUtils.maxWidth(constraints);

        // Second pass: shifts each paragraph's placeholder rects from paragraph-local to block
        // coordinates through applyTop, keeping nulls in place so positions stay aligned.
        ArrayList plist = new ArrayList(this.lines.size());
        int l = this.lines.size();
        for (int i1 = 0; i1 < l; i1++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) this.lines.get(i1);
            List placeholders = paragraphInfo.paragraph.placeholders;

            final ArrayList rects = new ArrayList(placeholders.size());
            int size = placeholders.size();
            for (int i3 = 0; i3 < size; i3++) {
                Rect2 rect2 = (Rect2) placeholders.get(i3);
                rects.add(rect2 != null ? paragraphInfo.applyTop(rect2) : null);
            }

            // Adds this paragraph's shifted rects to plist, one paragraph after another.
            CollectionsHelper.addAll(rects, plist);

        }

        // Pad with nulls so there is one entry per placeholder of the source
        if (plist.size() < ((List) intrinsics.placeholders).size()) {
            // Example: 5 placeholders in the source and 3 rects collected give 2 trailing nulls.
            int n = ((List) intrinsics.placeholders).size() - plist.size();
            ArrayList nulls = new ArrayList(n);
            for (int i2 = 0; i2 < n; ++i2) nulls.add(null);
            plist = CollectionUtils.plus(plist, nulls);
        }

        placeholderRects = plist;

    }


    /**
     * Draws the paragraphs with one brush. With one paragraph, or with a ComposeState brush,
     * drawing goes to SdkUtils.drawChildren. A BrushPainter instead gets a single shader built for
     * the whole block, which is shared by every paragraph.
     */
    public static void paint(final ParagraphLines origin, final CanvasSource canvas, final Brush brush, final float alpha,
                             final PaintState pstate, final ShadowConfig shadowConfig, final RenderOptions renderOptions) {

        canvas.save();

        ArrayList lines = ((ParagraphLines) origin).lines;
        if (lines.size() <= 1) {
            SdkUtils.drawChildren(origin,
                    canvas,
                    brush,
                    alpha,
                    pstate,
                    shadowConfig,
                    renderOptions);
        } else {

            if (brush instanceof ComposeState) {
                SdkUtils.drawChildren(origin,
                        canvas,
                        brush,
                        alpha,
                        pstate,
                        shadowConfig,
                        renderOptions);
            } else {

                if (!(brush instanceof BrushPainter)) {
                    Assertions.fail();
                    return;
                }

                // The shader size is the widest max intrinsic width by the summed heights, so
                // paragraphs 80 and 120 wide and 20 tall each give 120 by 40.
                int size = lines.size();
                float maxWidth = 0.0f;
                float height = 0.0f;

                for (int i2 = 0; i2 < size; i2++) {
                    Paragraph paragraph2 = ((ParagraphInfo) lines.get(i2)).paragraph;
                    height += paragraph2.height;
                    maxWidth = Math.max(maxWidth, paragraph2.getMaxIntrinsicWidth());
                }

                // One shader spans all paragraphs; its matrix is shifted per paragraph
                Shader shader = ((BrushPainter)brush).createShader(
                        (long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL
                );
                // The matrix starts as the shader's current local matrix and is then replaced by a
                // plain translation after each paragraph.
                Matrix matrix = new Matrix();
                shader.getLocalMatrix(matrix);

                int size2 = lines.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    Paragraph paragraph3 = ((ParagraphInfo) lines.get(i3)).paragraph;

                    // Each paragraph gets a new ShaderBrush around the same shader, so a local
                    // matrix set after one paragraph applies when the next is drawn.
                    paragraph3.paint(canvas, new ShaderBrush(shader), alpha, pstate, shadowConfig, renderOptions);
                    // Moves the canvas down by this paragraph's height so the next one draws below
                    // it, and sets the shader translation to minus that same height.
                    canvas.translate(0.0f, paragraph3.height);
                    matrix.setTranslate(0.0f, -paragraph3.height);
                    shader.setLocalMatrix(matrix);
                }

            }
        }
        canvas.restore();
    }

    /**
     * Paints each paragraph's decorations in the given color, moving the canvas down by each
     * paragraph's height so they stack as in layout, then restores the canvas.
     */
    public static void paintDecorations(
            ParagraphLines origin,
            CanvasSource canvas, long color,
            PaintState iState,
            ShadowConfig iStateHolder,
            RenderOptions renderOptions) {

        canvas.save();
        ArrayList lines = origin.lines;
        int i = 0;
        for (int size = lines.size(); i < size; i++) {
            ParagraphInfo pi = (ParagraphInfo) lines.get(i);

            Paragraph paragraph2 = pi.paragraph;
            paragraph2.paintDecorations(canvas, color, iState, iStateHolder, renderOptions);
            canvas.translate(0.0f, pi.paragraph.height);
        }
        canvas.restore();
    }



    /**
     * Checks an offset against the half-open range [0, text length); out-of-range values only go
     * to DebugLogger.warn and are not clamped here.
     */
    public final void requireOffsetInRange(int i) {
        TextContent text = (TextContent) intrinsics.source;
        if (i >= 0 && i < text.text.length()) {
            return;
        }
        DebugLogger.warn("offset(" + i + ") is out of bounds [0, " + text.text.length() + ")");
    }

    /**
     * Finds the text range covered by rect2, given in block coordinates; i and wordBoundary are
     * passed to each Paragraph unchanged. The result is a packed start/end long, or
     * CursorFlag.UNSET when no paragraph yields a range.
     */
    public final long getRangeForRect(Rect2 rect2, int i, CoroutineErrors wordBoundary) {
        int paragraphForVertical = Launcher.findParagraphForVertical(this.lines, rect2.top);
        final int maxIndex = EncoderBase.lastIndex((List) lines);
        ArrayList lines = this.lines;
        // Single-paragraph case: the rect ends inside the paragraph that holds its top, or that
        // paragraph is the last one.
        if (((ParagraphInfo) lines.get(paragraphForVertical)).bottom >= rect2.bottom || paragraphForVertical == maxIndex) {
            ParagraphInfo pi = (ParagraphInfo) lines.get(paragraphForVertical);
            // translateByPacked gets x 0 in the high bits and -top in the low bits, moving the
            // rect up into paragraph space, so a rect at y 130 in a paragraph with top 100 is
            // queried at y 30.
            return pi.toLocalRange(pi.paragraph.getRangeForRect(rect2.translateByPacked(Float.floatToRawIntBits(-pi.top) & 0xffffffffL), i, wordBoundary), true);
        }
        // The rect spans several paragraphs: take the start from the first one
        // with a range and the end from the last one with a range
        int paragraphForVertical2 = Launcher.findParagraphForVertical(this.lines, rect2.bottom);
        long j = CursorFlag.UNSET;
        int i2 = paragraphForVertical;
        long j2 = j;
        // Scans down from the top paragraph to the first one whose result differs from UNSET; i2
        // ends one past that paragraph.
        while (CursorFlag.isSame(j2, j) && i2 <= paragraphForVertical2) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) this.lines.get(i2);
            long localRange = paragraphInfo.paragraph.getRangeForRect(rect2.translateByPacked(Float.floatToRawIntBits(-paragraphInfo.top) & 0xffffffffL), i, wordBoundary);
            j2 = paragraphInfo.toLocalRange(localRange, true);
            i2++;
        }
        if (CursorFlag.isSame(j2, j)) {
            // No paragraph between the top one and the bottom one matched.
            return j;
        }
        // Scans up from the bottom paragraph but stops before i2, so it never revisits the
        // paragraph that gave the start; j stays UNSET if only that paragraph matched.
        while (CursorFlag.isSame(j, CursorFlag.UNSET) && i2 <= paragraphForVertical2) {
            ParagraphInfo paragraphInfo2 = (ParagraphInfo) this.lines.get(paragraphForVertical2);
            long localRange2 = paragraphInfo2.paragraph.getRangeForRect(rect2.translateByPacked(Float.floatToRawIntBits(-paragraphInfo2.top) & 0xffffffffL), i, wordBoundary);
            j = paragraphInfo2.toLocalRange(localRange2, true);
            paragraphForVertical2--;
        }
        if (CursorFlag.isSame(j, CursorFlag.UNSET)) {
            // Only one paragraph matched, so its range is returned whole.
            return j2;
        }
        // Start comes from the high 32 bits of the first match and end from the low 32 bits of the
        // last match.
        return SemanticsUtils.packStartEnd((int) (j2 >> 32), (int) (j & 0xffffffffL));
    }

    /**
     * Maps a y position in the block to a global line index.
     */
    public final int getLineForVertical(float f) {
        int i2;
        ParagraphInfo paragraphInfo1 =
                (ParagraphInfo) lines.get(
                        Launcher.findParagraphForVertical(
                                lines,
                                f
                        )
                );

        int i = paragraphInfo1.endIndex - paragraphInfo1.startIndex;
        // An empty paragraph, with start equal to end, returns its first line without asking the
        // layout.
        if (i == 0) {
            return paragraphInfo1.startLineIndex;
        }
        final Paragraph paragraph = paragraphInfo1.paragraph;
        final float y = f - paragraphInfo1.top;

        // The cast truncates toward zero; f 130 in a paragraph with top 100 and verticalOffset 5
        // gives 25, and topPadding is then subtracted before the Layout lookup.
        final int y1 = (int) (y - paragraph.verticalOffset);
        final TextLayoutWrapper layout = paragraph.layout;

        int i1 = layout.lineCount;
        if (i1 <= 0) {
            i2 = 0;
        } else {

            i2 = layout.layout.getLineForVertical(
                    y1 - layout.topPadding
            );

            // Clamped so the result never passes the last counted line, so 4 lines and a lookup
            // result of 6 give 3.
            if (i2 > i1 - 1) {
                i2 = i1 - 1;
            }

        }

        return paragraphInfo1.startLineIndex + i2;
    }

    public final void requireLineInRange(int i) {
        int i1 = lineCount;
        // Warns when i is outside [0, lineCount); the index itself is not changed.
        if (!(i >= 0 ? i < i1 : false)) {
            DebugLogger.warn("lineIndex(" + i + ") is out of bounds [0, " + i1 + ")");
        }
    }

    public final float getLineLeft(int i) {
        requireLineInRange(i);
        ArrayList lines = this.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) lines.get(Launcher.findParagraphForLine(lines, i));
        return paragraphInfo.paragraph.getLineLeft(i - paragraphInfo.startLineIndex);
    }

    /**
     * Writes the outline of range j into path. The start must be a valid character offset, while
     * the end may equal the text length. pathIndex, starting at 0, and state go to a single
     * collector that Launcher.forEachParagraphInRange uses for every paragraph it visits.
     */
    public final void getPathForRange(long j, float[] path) {
        int start = CursorFlag.start(j);
        requireOffsetInRange(start);
        int end = CursorFlag.end(j);
        requireOffsetInclusive(end);
        FloatHolderWrapper pathIndex = new FloatHolderWrapper();
        pathIndex.value = 0;
        TempState state = new TempState();
        PathCollector collector = new PathCollector(j, path, pathIndex, state);
        Launcher.forEachParagraphInRange(this.lines, j, collector);
    }

    /**
     * Returns the global end offset of a line. With visibleEnd, a line ellipsized at the end stops
     * where the ellipsis begins, and any other line goes through clampOffset with its own start
     * and end. Without visibleEnd, getLineEndOffset is used.
     */
    public final int getLineEnd(int lineIndex, boolean visibleEnd) {
        requireLineInRange(lineIndex);
        final ArrayList lines = this.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) lines.get(Launcher.findParagraphForLine(lines, lineIndex));
        Paragraph paragraph = paragraphInfo.paragraph;
        int i1 = lineIndex - paragraphInfo.startLineIndex;
        TextLayoutWrapper layout = paragraph.layout;


        int laend;
        if (visibleEnd) {
            android.text.Layout layout2 = layout.layout;
            ThreadLocal cache = ThreadLocalCache.cache;
            int ellipsisCount = layout2.getEllipsisCount(i1);
            // getEllipsisStart counts from the line start, hence the sum: line start 40 and
            // ellipsis start 12 give local end 52, or 152 in a paragraph starting at offset 100.
            if (ellipsisCount > 0 && layout.ellipsize == TextUtils.TruncateAt.END) {
                int lineStart = layout2.getLineStart(i1);
                int lineEnd = layout2.getEllipsisStart(i1);
                laend = lineStart + lineEnd;
            } else {
                final AppLauncher spannedText = layout.getSpannedText();
                android.text.Layout layout3 = (android.text.Layout) spannedText.source;
                laend = spannedText.clampOffset(layout3.getLineEnd(i1), layout3.getLineStart(i1));
            }

        } else {
            laend = layout.getLineEndOffset(i1);
        }

        return paragraphInfo.startIndex + laend;
    }

    public final int getOffsetForPosition(long pos) {
        // pos packs x as float bits in the high 32 bits and y in the low 32 bits.
        final int y = (int) (pos & 0xffffffffL);
        final float wwf = Float.intBitsToFloat(y);

        final int position = Launcher.findParagraphForVertical(this.lines, wwf);
        final ParagraphInfo p = (ParagraphInfo) this.lines.get(position);

        // An empty paragraph has its start offset as its only position.
        if (p.endIndex - p.startIndex == 0) {
            return p.startIndex;
        } else {
            final Paragraph paragraph = p.paragraph;
            final float x = Float.intBitsToFloat((int) (pos >> 32));
            final float localY = Float.intBitsToFloat(y) - p.top;
            // Position relative to the paragraph, packed as x in the high and y in the low 32 bits
            final long localPos = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(localY) & 0xffffffffL;
            final TextLayoutWrapper wrapper = paragraph.layout;
            // Same conversion as getLineForVertical: paragraph y minus verticalOffset, truncated,
            // then minus topPadding on the next line.
            final int layoutY = (int) (Float.intBitsToFloat((int) (0xffffffffL & localPos)) - paragraph.verticalOffset);
            final int line = wrapper.layout.getLineForVertical(layoutY - wrapper.topPadding);
            final int lineTotal = wrapper.lineCount;
            final Layout textLayout = wrapper.layout;
            final int offset;
            // A line at or past lineCount maps to the end of the layout's text.
            if (line >= lineTotal) {
                offset = textLayout.getText().length();
            } else {
                final float localX = Float.intBitsToFloat((int) (localPos >> 32));
                // x is shifted by minus the line's horizontal offset before the horizontal lookup.
                offset = textLayout.getOffsetForHorizontal(line, wrapper.getHorizontalOffset(line) * -1.0F + localX);
            }

            return p.startIndex + offset;
        }
    }

    public final int getLineForOffset(int i) {

        int length = ((TextContent) intrinsics.source).text.length();
        ArrayList lines = this.lines;

        // Offsets at or past the text length map into the last paragraph and negative ones into
        // the first, so any input still picks a paragraph; toLocalIndex then makes the offset
        // local.
        ParagraphInfo paragraphInfo =
                (ParagraphInfo) lines.get(
                        i >= length
                                ? EncoderBase.lastIndex(lines)
                                : i < 0
                                ? 0
                                : Launcher.findParagraphForOffset(
                                lines,
                                i
                        )
                );

        return paragraphInfo.startLineIndex + paragraphInfo.paragraph.layout.getLineForOffset(paragraphInfo.toLocalIndex(i));
    }

    public final void requireOffsetInclusive(int i) {
        TextContent text = (TextContent) intrinsics.source;
        // Like requireOffsetInRange but inclusive of the text length, so an offset equal to the
        // length passes.
        if (i >= 0 && i <= text.text.length()) {
            return;
        }
        DebugLogger.warn("offset(" + i + ") is out of bounds [0, " + text.text.length() + "]");
    }

    public final float getLineRight(int i) {
        requireLineInRange(i);
        ArrayList lines = this.lines;
        ParagraphInfo paragraphInfo = (ParagraphInfo) lines.get(Launcher.findParagraphForLine(lines, i));
        // Mirror of getLineLeft for the right edge of the line.
        return paragraphInfo.paragraph.getLineRight(i - paragraphInfo.startLineIndex);
    }
}
