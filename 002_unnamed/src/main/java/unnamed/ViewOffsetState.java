/*
 * Tracks one inset type, picked out by the offset bit mask, as observable state. applyTo copies
 * that type's insets and visibility from a WindowInsets3 into valueState and visibleState, and the
 * SizeCalculator getters report the sides of the stored value. Equality and hashing rest on offset
 * alone; label and the state play no part.
 */
package unnamed;

public final class ViewOffsetState implements SizeCalculator {
    public final short offset;
    public final String label;
    /**
     * Starts at WindowInsets2.INITIAL, so the getters return those values until applyTo first
     * matches.
     */
    public final ResultCallback5 valueState = androidx.compose.runtime.bru.矘(WindowInsets2.INITIAL);
    public final ResultCallback5 visibleState = androidx.compose.runtime.bru.矘(Boolean.TRUE);

    public ViewOffsetState(int offset, String label) {
        // Narrowed to short, so bits above the low 16 are dropped; 0x10000 becomes 0.
        this.offset = (short) offset;
        this.label = label;
    }

    public final WindowInsets2 getValue2() {
        return (WindowInsets2) ((MutableStateValue) this.valueState).getValue();
    }

    @Override
    public final int getMinWidth(DensityScope density) {
        return getValue2().minWidth;
    }

    @Override
    public final int getMinHeight(DensityScope density, AppStorage layoutDirection) {
        return getValue2().minHeight;
    }

    @Override
    public final int getMaxHeight(DensityScope density, AppStorage layoutDirection) {
        return getValue2().maxHeight;
    }

    @Override
    public final int getMaxWidth(DensityScope density) {
        return getValue2().maxWidth;
    }

    public final void setVisible(boolean visible) {
        ((MutableStateValue) this.visibleState).setValue(Boolean.valueOf(visible));
    }

    public final void applyTo(WindowInsets3 state, int types) {
        // Updates when types is 0 or shares a bit with offset; with offset 0x8, types 0x9 updates,
        // types 0x2 does not.
        if (((types == 0 ? 1 : 0) | (types & this.offset)) != 0) {
            short s = this.offset;
            WindowInsets2 value = state.insets.getInsets(s);
            ((MutableStateValue) this.valueState).setValue(value);
            setVisible(state.insets.isVisible(s));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ViewOffsetState) || this.offset != ((ViewOffsetState) other).offset) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        short s = this.offset;
        return s;
    }

    @Override
    public final String toString() {
        return this.label + "(" + getValue2().maxHeight + ", " + getValue2().minWidth + ", " + getValue2().minHeight + ", " + getValue2().maxWidth + ")";
    }
}
