/*
 * Immutable padding with start, top, end and bottom values that must all be non-negative. Equality
 * and toString go through DpUtils. The LayoutMeasure getters map the sides onto width and
 * direction-dependent height, so start and end swap roles between Ltr and the other direction.
 */
package unnamed;

public final class cur implements LayoutMeasure {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public cur(final float start, final float top, final float end, final float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates every side. NaN fails each >= test, so a NaN value
        // also fails validation.
        final boolean b = (start >= 0.0f & top >= 0.0f & end >= 0.0f & bottom >= 0.0f);
        if (b) {
            return;
        }
        // The fields are already assigned when this check fails, and the outcome depends on what
        // Preconditions2.require does.
        Preconditions2.require("Padding must be non-negative");
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof cur) {
            final cur paddingValues = (cur)o;
            return DpUtils.isEqualTo(this.start, paddingValues.start) && DpUtils.isEqualTo(this.top, paddingValues.top) && DpUtils.isEqualTo(this.end, paddingValues.end) && DpUtils.isEqualTo(this.bottom, paddingValues.bottom);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds start, top, end and bottom in order with multiplier 31, and bottom is
        // added last.
        return Float.hashCode(this.bottom) + StringFormatter.combineHash(this.end, StringFormatter.combineHash(this.top, Float.hashCode(this.start) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final String displayString = DpUtils.toDisplayString(this.start);
        final String displayString2 = DpUtils.toDisplayString(this.top);
        final String displayString3 = DpUtils.toDisplayString(this.end);
        final String displayString4 = DpUtils.toDisplayString(this.bottom);
        final StringBuilder sb = new StringBuilder("PaddingValues(start=");
        sb.append(displayString);
        sb.append(", top=");
        sb.append(displayString2);
        sb.append(", end=");
        sb.append(displayString3);
        sb.append(", bottom=");
        sb.append(displayString4);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final float getMinWidth() {
        // The min width reported is the bottom value.
        return this.bottom;
    }

    @Override
    public final float getMinHeightFor(final AppStorage appStorage) {
        if (appStorage == AppStorage.Ltr) {
            // Example: for cur(1, 2, 3, 4), Ltr gives 1 here and 3 from getMaxHeightFor. Any other
            // direction swaps these to 3 and 1.
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float getMaxWidth() {
        // The max width reported is the top value.
        return this.top;
    }

    @Override
    public final float getMaxHeightFor(final AppStorage appStorage) {
        if (appStorage == AppStorage.Ltr) {
            return this.end;
        }
        return this.start;
    }
}
