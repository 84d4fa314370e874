/*
 * Lays out children along a row with a fixed gap. arrange writes each child's start offset into an
 * output array, stepping left to right for Ltr and leftward from the right edge for Rtl. The gap
 * is the single float given to the constructor. It is kept as both size and spacing, and converted
 * to pixels through the MeasureScope.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalArrangement implements Measurable, Arrangeable {

    public final Arrangement arrangement;
    public final float size;
    public final float spacing;

    public HorizontalArrangement(final float f, final Arrangement arrangement) {
        super();
        size = f;
        this.arrangement = arrangement;
        spacing = f;
    }

    @Override
    public final boolean equals(final Object o) {
        if ((this) != o) {
            if (o instanceof HorizontalArrangement) {
                // Equality compares size with Dimension.isEqualTo and compares arrangement by
                // identity. hashCode mixes the same two values.
                return ((Dimension.isEqualTo(size, ((HorizontalArrangement) o).size)) && (arrangement == ((HorizontalArrangement) o).arrangement));
            }
            return false;
        }
        return true;
    }

    @Override
    public final float getSize() {
        return spacing;
    }

    @Override
    public final int hashCode() {
        return arrangement.hashCode() + (Float.hashCode(size) * 31 + 1231) * 31;
    }

    public final String toString() {
        String displayString;
        StringBuilder stringBuilder = new StringBuilder();
        displayString = Dimension.toDisplayString(size);
        stringBuilder.append(displayString);
        stringBuilder.append(", ");
        stringBuilder.append(this.arrangement);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final void arrange(final int n, final MeasureScope measureScope, final int[] array, final int[] array2) {
        // The short form always lays out as Ltr, with n as the total available length.
        arrange(measureScope, n, array, LayoutDirection.Ltr, array2);
    }

    @Override
    public final void arrange(MeasureScope measureScope, int i, int[] i2Arr, LayoutDirection layoutDirection, int[] i2Arr2) {
        boolean z;
        // The output array must be at least as long as the sizes array. Empty input leaves the
        // output untouched.
        int length = i2Arr.length;
        int n9 = 0;
        if (length == 0) {
            return;
        }
        int px = measureScope.toPx(size);
        if (layoutDirection == LayoutDirection.Rtl) {
            z = true;
        } else {
            z = false;
        }
        // space left over after placing all children
        int remaining;
        // Rtl trace with total 100, sizes [20,30] and gap 10: the first child is placed at 80,
        // which leaves 70. The second child is placed at 40, which leaves 30. remaining becomes 30
        // + 10 = 40. Offsets clamp at 0.
        if (z) {
            int n3 = 0;
            for (int i5 = 0; i5 < length; i5++) {
                i2Arr2[i5] = Math.max(0, i - i2Arr[i5]);
                n3 = Math.min(px, i2Arr2[i5]);
                i = i2Arr2[i5] - n3;
            }
            remaining = i + n3;
        } else {
            int n2 = 0;
            int n3 = 0;
            // Ltr trace with the same input: the offsets are 0 and 30, and n2 ends at 70, past the
            // last gap. remaining is therefore 100 - (70 - 10) = 40.
            for (int i6 : i2Arr) {
                i2Arr2[n9] = Math.min(n2, i - i6);
                n3 = Math.min(px, i - i2Arr2[n9] - i6);
                n2 = i2Arr2[n9] + i6 + n3;
                ++n9;
            }
            remaining = i - (n2 - n3);
        }
        if (remaining > 0) {
            // The factor is 0 for Ltr, which gives 0. For Rtl the factor is 2, which gives
            // remaining, and the next step subtracts it back. So in both traces no offset is
            // shifted.
            int rounded = Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (remaining / 2.0f));
            if (z) {
                rounded -= remaining;
            }
            if (rounded != 0) {
                for (int i4 = 0; i4 < i2Arr2.length; i4++) {
                    i2Arr2[i4] += rounded;
                }
            }
        }
    }
}
