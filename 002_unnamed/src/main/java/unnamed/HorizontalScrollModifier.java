/*
 * Layout modifier that lets its content measure wider than the space allowed, then caps the
 * reported width at the maximum and hands placement to a LayoutActionFunction built with the
 * measured placeable and width. Equality checks scrollerPosition by identity and the other fields
 * by value; hashCode combines the same fields in the same order.
 */
package unnamed;

public final class HorizontalScrollModifier implements ClockedFactory {

    public final OffsetState scrollerPosition;
    public final int cursorOffset;
    public final TextTransform transformedText;
    public final ResultProvider textLayoutResultProvider;

    public HorizontalScrollModifier(
            final OffsetState scrollerPosition,
            final int cursorOffset,
            final TextTransform transformedText,
            final ResultProvider textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final boolean equals(final Object obj) {
        // scrollerPosition uses ==, transformedText must be non-null, and textLayoutResultProvider
        // is compared null-safely.
        return (this == obj) || ((obj instanceof HorizontalScrollModifier) &&
                (scrollerPosition == ((HorizontalScrollModifier) obj).scrollerPosition) &&
                (cursorOffset == ((HorizontalScrollModifier) obj).cursorOffset) &&
                (transformedText.equals(((HorizontalScrollModifier) obj).transformedText)) &&
                (AppUtils4.equalsNullable(textLayoutResultProvider, ((HorizontalScrollModifier) obj).textLayoutResultProvider))
        );
    }

    @Override
    public final int hashCode() {
        final var a = scrollerPosition.hashCode() * 31;
        final var b = HashCombiner.combineIntHash(cursorOffset, a, 31);
        return (transformedText.hashCode() + b) * 31 + textLayoutResultProvider.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset + ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ')';
    }

    @Override
    public final LayoutResult2 newStream(
            final LayoutScope2 measure,
            final MeasurableNode measurable,
            final long constraints) {
        // The intrinsic width is taken for the min width of the constraints; if it is below
        // maxWidth the constraints are kept, otherwise they are copied through copyWithBounds with
        // Integer.MAX_VALUE as a bound so the content can measure past the limit.
        final var _constraints = (measurable.intrinsicWidth(Constraints2.getMinWidth(constraints)) < Constraints2.getMaxWidth(constraints)) ? constraints : Constraints2.copyWithBounds(constraints, 0, Integer.MAX_VALUE, 0, 0, 13);
        final var placeable = measurable.measure(_constraints);
        // For example, a 500-wide placeable with maxWidth 300 reports width 300, while the height
        // passes through unchanged.
        final var layoutWidth = Math.min(placeable.width, Constraints2.getMaxWidth(constraints));
        final var layoutHeight = placeable.height;
        return measure.layout(layoutWidth, layoutHeight, PlacementDefaults.DEFAULT,
                new LayoutActionFunction(this,
                        measure, placeable, layoutWidth, (byte) 1));
    }
}
