/*
 * Layout step for a vertically scrolling text field. It measures the child with a raised upper
 * bound, limits its own height to the incoming maximum, and passes placement to a Layouter built
 * from this modifier, the measured child and that height. Equality and hashing use the scroller
 * position, cursor offset, transformed text and layout-result provider.
 */
package unnamed;

public final class VerticalScrollLayoutModifier implements ClockedFactory {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final yu transformedText;
    public final zy textLayoutResultProvider;

    public VerticalScrollLayoutModifier(ScrollerPosition position, int i, yu transformedText, zy provider) {
        this.scrollerPosition = position;
        this.cursorOffset = i;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = provider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalScrollLayoutModifier)) {
            return false;
        }
        VerticalScrollLayoutModifier other = (VerticalScrollLayoutModifier) obj;
        // scrollerPosition is compared by reference, transformedText with equals, and the provider
        // through CommonUtils.equalsNullSafe.
        return this.scrollerPosition == other.scrollerPosition && this.cursorOffset == other.cursorOffset && this.transformedText.equals(other.transformedText) && CommonUtils.equalsNullSafe(this.textLayoutResultProvider, other.textLayoutResultProvider);
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with the multiplier 31 in this order: scrollerPosition,
        // cursorOffset, transformedText, provider.
        return this.textLayoutResultProvider.hashCode() + ((this.transformedText.hashCode() + HashCodes.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    public final String toString() {
        StringBuilder r0 = new StringBuilder("VerticalScrollLayoutModifier(scrollerPosition=");
        r0.append(this.scrollerPosition);
        r0.append(", cursorOffset=");
        r0.append(this.cursorOffset);
        r0.append(", transformedText=");
        r0.append(this.transformedText);
        r0.append(", textLayoutResultProvider=");
        r0.append(this.textLayoutResultProvider);
        r0.append(')');
        return r0.toString();
    }

    @Override
    public final zr newStream(epf measureScope, iit measurable, long j) {
        // Measures the child against constraints derived from j with Integer.MAX_VALUE as the
        // upper bound, so content taller than the viewport is measured in full.
        dna placeable = measurable.讎(Constraints2.createConstraints(j, 0, 0, 0, Integer.MAX_VALUE, 7));
        // The height is the smaller of the placeable's configChanges value and the incoming
        // maximum height. For example, 900 against a maximum of 300 gives 300, while 200 stays
        // 200.
        int min = Math.min(placeable.configChanges, Constraints2.maxHeightOf(j));
        // The placeable's currentConfig gives the width, min gives the height, and the Layouter
        // receives the same clamped height.
        return measureScope.ک(placeable.currentConfig, min, brt.currentConfig, new Layouter(this, placeable, min));
    }
}
