/*
 * Moves a text cursor or selection by words, lines and pointer positions, using a packed long
 * selection whose low 32 bits are read as the cursor offset. Original-text offsets are mapped to
 * the layout's transformed offsets through offsetMapping before the TextLayoutResult is queried,
 * and mapped back before being stored. Word and line moves clear cursorState.horizontalPosition,
 * while getOffsetByLines caches it on first use so successive vertical moves keep the same column.
 * Without a layout, line queries return null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TextSelectionController {
    public final OffsetMapping offsetMapping;
    public final TextContent originalText;
    /**
     * Starts equal to seedSelection and is only replaced as a whole, through setSelection or
     * resetSelection.
     */
    public long selection;
    public final long seedSelection;
    public final TextContent currentText;
    public final TextLayoutResult textLayout;
    public final SeekPosition input;
    public final PointerInfo2 pointer;
    public final CursorState cursorState;

    /**
     * The layout comes from pointerInfo, which may be null. In that case every layout-based query
     * yields null, or treats the text as left-to-right.
     */
    public TextSelectionController(SeekPosition seekPositionOutput, OffsetMapping offsetMapping, PointerInfo2 pointerInfo, CursorState cursorState) {
        TextContent text = seekPositionOutput.text;
        long offset = seekPositionOutput.offset;
        TextLayoutResult layout = pointerInfo != null ? pointerInfo.layout : null;
        this.originalText = text;
        this.seedSelection = offset;
        this.textLayout = layout;
        this.offsetMapping = offsetMapping;
        this.cursorState = cursorState;
        this.selection = seedSelection;
        this.currentText = originalText;
        this.input = seekPositionOutput;
        this.pointer = pointerInfo;
    }

    public final void moveWordBackward() {
        cursorState.horizontalPosition = null;
        TextContent text = currentText;
        if (text.text.length() > 0) {
            // Backward is visual: in LTR text it moves to the preceding word boundary, in RTL text
            // to the following one. A boundary of -1 leaves the selection unchanged.
            if (isLtrAtCursor()) {
                selectPreviousWord();
            } else {
                cursorState.horizontalPosition = null;
                if (text.text.length() > 0) {
                    int offset = (int) (selection & 0xFFFFFFFFL);
                    int followingBoundary = AsyncUtils.getFollowingBoundary(offset, text.text);
                    if (followingBoundary != -1) {
                        setSelection(followingBoundary, followingBoundary);
                    }
                }
            }
        }
    }

    public final void moveWordForward() {
        cursorState.horizontalPosition = null;
        TextContent text = currentText;
        if (text.text.length() > 0) {
            // Mirror of moveWordBackward: RTL text goes to the preceding boundary, LTR text to the
            // following one.
            if (!isLtrAtCursor()) {
                selectPreviousWord();
            } else {
                cursorState.horizontalPosition = null;
                if (text.text.length() > 0) {
                    int offset = (int) (selection & 0xFFFFFFFFL);
                    int followingBoundary = AsyncUtils.getFollowingBoundary(offset, text.text);
                    if (followingBoundary != -1) {
                        setSelection(followingBoundary, followingBoundary);
                    }
                }
            }
        }
    }

    public final void moveToPreviousWordStart() {
        TextContent text = currentText;
        String str = text.text;
        String str2 = text.text;
        cursorState.horizontalPosition = null;
        if (str.length() <= 0) return;
        int end = CursorFlag.getEnd(selection);
        int previousBoundary = CalcLog.getPreviousBoundary(end, str2);
        // If the lookup returns the current end itself, for example end 3 gives 3, the search
        // reruns from 2 so the cursor actually moves. At offset 0 there is nothing further back.
        if (previousBoundary == CursorFlag.getEnd(selection) && previousBoundary != 0) {
            previousBoundary = CalcLog.getPreviousBoundary(end - 1, str2);
        }
        setSelection(previousBoundary, previousBoundary);
    }

    public final void moveToLineStart() {
        cursorState.horizontalPosition = null;
        if (currentText.text.length() <= 0) return;
        Integer lineStartOffset = getLineStartOffset();
        if (lineStartOffset != null) {
            setSelection(lineStartOffset, lineStartOffset);
        }
    }

    public final void moveToLineEnd() {
        cursorState.horizontalPosition = null;
        if (currentText.text.length() <= 0) return;
        Integer lineEndOffset = getLineEndOffset();
        if (lineEndOffset != null) {
            setSelection(lineEndOffset, lineEndOffset);
        }
    }

    public final void selectPreviousWord() {
        cursorState.horizontalPosition = null;
        TextContent text = currentText;
        if (text.text.length() > 0) {
            int offset = (int) (selection & 0xFFFFFFFFL);
            int precedingBoundary = AsyncUtils.getPrecedingBoundary(offset, text.text);
            if (precedingBoundary != -1) {
                setSelection(precedingBoundary, precedingBoundary);
            }
        }
    }

    public final void selectNextWord() {
        cursorState.horizontalPosition = null;
        TextContent text = currentText;
        if (text.text.length() > 0) {
            int length = text.text.length();
            int start = CursorFlag.getStart(selection);
            int nextBoundary = CalcLog.getNextBoundary(start, text.text);
            // Likewise, if the boundary equals the current start and isn't the text end, for
            // example start 4 gives 4, it searches again from 5.
            if (nextBoundary == CursorFlag.getStart(selection) && nextBoundary != length) {
                nextBoundary = CalcLog.getNextBoundary(nextBoundary + 1, text.text);
            }
            setSelection(nextBoundary, nextBoundary);
        }
    }

    public final void setSelection(int start, int end) {
        // Both offsets go into one long; a collapsed cursor has start equal to end.
        this.selection = SemanticsUtils.packStartEnd(start, end);
    }

    public final int getCursorOffset() {
        // Takes the low 32 bits of selection and maps them into transformed offsets for layout
        // queries.
        int offset = (int) (selection & 0xFFFFFFFFL);
        return this.offsetMapping.originalToTransformed(offset);
    }

    public final Integer getNextLineOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult != null) {
            int cursorOffset = getCursorOffset();
            while (true) {
                // Reaching the end of the text returns its length, which also ends the loop.
                if (cursorOffset >= this.originalText.text.length()) {
                    return this.originalText.text.length();
                }
                // The query index is capped at the last character, so an offset equal to the
                // length stays in range.
                long lineRangePacked = textLayoutResult.getLineRangePacked(Math.min(this.currentText.text.length() - 1, cursorOffset));
                // The low half of the packed range is the bound tested. For example, cursor 3 in a
                // range whose low half is 3 retries at 4, until a range extends beyond the cursor.
                int offset = (int) (lineRangePacked & 0xFFFFFFFFL);
                // step forward until a range ends past the cursor
                if (offset <= cursorOffset) {
                    cursorOffset++;
                    continue;
                }
                return this.offsetMapping.transformedToOriginal(offset);
            }
        }
        return null;
    }

    public final boolean isLtrAtCursor() {
        TextLayoutResult textLayoutResult = this.textLayout;
        // Direction code 2 counts as right-to-left. Any other value counts as left-to-right, as
        // does a missing layout, which yields 0.
        return (textLayoutResult != null ? textLayoutResult.getBidiRunDirection(getCursorOffset()) : 0) != 2;
    }

    public final List getCursorDrawables(Function1 function1) {
        // A collapsed selection gets whatever function1 returns for this controller, wrapped in a
        // one-element list, or null when it returns null. An expanded one gets an empty
        // placeholder plus a zero-length span at the selection end.
        if (CursorFlag.isCollapsed(this.selection)) {
            DrawableHandle drawableHandle = (DrawableHandle) function1.invoke(this);
            return drawableHandle != null ? Collections.singletonList(drawableHandle) : null;
        }
        return EncoderBase.asList(new DrawableHandle[] { new TextPlaceholder("", 0), new RangeSpan(CursorFlag.getEnd(selection), CursorFlag.getEnd(selection)) });
    }

    public final Integer getPreviousLineOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult == null) return null;
        int cursorOffset = getCursorOffset();
        while (true) {
            // An offset of 0 or below returns 0 and ends the loop.
            if (cursorOffset <= 0) {
                return 0;
            }
            int min = Math.min(this.currentText.text.length() - 1, cursorOffset);
            long lineRangePacked = textLayoutResult.getLineRangePacked(min);
            // The high half of the packed range is the line start. For example, cursor 10 in a
            // range starting at 10 steps back to 9 and retries.
            int start = (int) (lineRangePacked >> 32);
            // step back until a range starts before the cursor
            if (start >= cursorOffset) {
                cursorOffset--;
                continue;
            }
            return this.offsetMapping.transformedToOriginal(start);
        }
    }

    public final Integer getLineEndOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult == null) return null;
        int transformedEnd = this.offsetMapping.originalToTransformed(CursorFlag.getEnd(selection));
        return this.offsetMapping.transformedToOriginal(textLayoutResult.getLineEndOffset(textLayoutResult.paragraphLines.getLineForOffset(transformedEnd)));
    }

    public final Integer getLineStartOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult == null) return null;
        ParagraphLines paragraphLines = textLayoutResult.paragraphLines;
        int lineStart = paragraphLines.getLineForOffset(this.offsetMapping.originalToTransformed(CursorFlag.getStart(selection)));
        // The start is taken as the previous line's end, or 0 on the first line.
        int start = lineStart > 0 ? paragraphLines.getLineEnd(lineStart - 1, false) : 0;
        return this.offsetMapping.transformedToOriginal(start);
    }

    public final int getOffsetByLines(TextLayoutResult textLayoutResult, int i) {
        int cursorOffset = getCursorOffset();
        // The x position is read from the cursor rectangle only when unset, so moving up and then
        // down again keeps the original x even across shorter lines.
        if (this.cursorState.horizontalPosition == null) {
            Rect cursorRect = textLayoutResult.getCursorRect(cursorOffset);
            this.cursorState.horizontalPosition = Float.valueOf(cursorRect.left);
        }
        ParagraphLines paragraphLines = textLayoutResult.paragraphLines;
        int line = paragraphLines.getLineForOffset(cursorOffset) + i;
        // Moving above the first line returns 0, and moving past the last line returns the text
        // length.
        if (line < 0) return 0;
        if (line >= paragraphLines.lineCount) return this.currentText.text.length();
        // Aiming one unit above the line bottom keeps the hit point inside the target line.
        float lineBottom = paragraphLines.getLineBottom(line) - 1.0f;
        float floatValue = this.cursorState.horizontalPosition.floatValue();
        // If the remembered x lies beyond the target line's far edge in the reading direction, the
        // line end is returned instead of a hit test.
        if (isLtrAtCursor() && floatValue >= textLayoutResult.getLineRight(line)
                || !isLtrAtCursor() && floatValue <= textLayoutResult.getLineLeft(line)) {
            return paragraphLines.getLineEnd(line, true);
        }
        float floatValue2 = this.cursorState.horizontalPosition.floatValue();
        // x goes in the high 32 bits and y in the low 32 bits, each as raw float bits.
        int offsetForPosition = paragraphLines.getOffsetForPosition(((long) Float.floatToRawIntBits(floatValue2) << 32) | (0xFFFFFFFFL & Float.floatToRawIntBits(lineBottom)));
        return this.offsetMapping.transformedToOriginal(offsetForPosition);
    }

    public final int getOffsetForPointer(PointerInfo2 pointerInfo, int lineIndexDelta) {
        HitTestResult hitTestResult = pointerInfo.lastHitTest;
        TextLayoutResult currentLayout = pointerInfo.layout;
        Rect rect2;
        // Without both hit tests, or when resolving them yields null, a zero rect is used, which
        // makes the vertical shift below zero.
        if (hitTestResult != null) {
            HitTestResult positionChangeHitTestResult = pointerInfo.hitTest;
            if (positionChangeHitTestResult != null) {
                rect2 = positionChangeHitTestResult.resolveAgainst(hitTestResult, true);
            } else {
                rect2 = null;
            }
            if (rect2 == null) {
                rect2 = Rect.ZERO;
            }
        } else {
            rect2 = Rect.ZERO;
        }

        long seedOffset = input.offset;
        int x = (int) (seedOffset & 0xFFFFFFFFL);
        OffsetMapping offsetMapping = this.offsetMapping;
        int originalOffset = offsetMapping.originalToTransformed(x);
        Rect rect3 = currentLayout.getCursorRect(originalOffset);
        float offset = rect3.left;
        float top = rect3.top;
        long selectionSize = rect2.sizeAsPacked();
        // Adds the low half of the rect's packed size, read as a float and scaled by
        // lineIndexDelta. For example, top 100, value 20 and delta 2 give y 140.
        float yPosition = top + (Float.intBitsToFloat((int) (selectionSize & 0xFFFFFFFFL)) * lineIndexDelta);
        long position = ((long) Float.floatToRawIntBits(offset) << 32) | (0xFFFFFFFFL & Float.floatToRawIntBits(yPosition));
        int lineForPosition = currentLayout.paragraphLines.getOffsetForPosition(position);
        return offsetMapping.transformedToOriginal(lineForPosition);
    }

    public final void resetSelection() {
        if (currentText.text.length() > 0) {
            // Only for non-empty text: the start comes from the seed's high half and the end from
            // the current low half, so the end the cursor moved is kept.
            long seedX = 0xFFFFFFFF00000000L & seedSelection;
            long selectionX = (0xFFFFFFFFL & selection);
            selection = SemanticsUtils.packStartEnd((int) (seedX >> 32), (int) selectionX);
        }
    }
}
