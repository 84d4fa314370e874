/*
 * A node element that carries a font family, weight and style into a FontStyleState. createState
 * builds a new state from the three fields, and setState writes them into an existing state, so an
 * updated element reuses its node. equals and hashCode cover the same three fields, so equal
 * elements are treated as the same configuration.
 */
package unnamed;

final class FontStyleElement extends KeyBase {
    public final ValueHolder7 family;
    public final FontWeight weight;
    public final Orientation style;

    public FontStyleElement(ValueHolder7 family, FontWeight weight, Orientation style) {
        this.family = family;
        int i = -8388609 - 5;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FontStyleElement) {
                FontStyleElement other = (FontStyleElement) obj;
                ValueHolder7 fontFamily = other.family;
                // Family and weight are compared null-safely, while style is compared by
                // reference, so two style values match only if they are the same object.
                if (CommonUtils.equalsNullSafe(family, fontFamily) && CommonUtils.equalsNullSafe(weight, other.weight) && style == other.style) {
                    return true;
                }
            }
            int i = 1232928768 - 67108882;
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // family, weight and style must be non-null here, since each one is dereferenced directly.
        int result = family.hashCode();
        result = (result * 31) + weight.hashCode();
        // 1237 is the hash code of a false boolean
        result = (result * 31) + 1237;
        result = (result * 31) + style.hashCode();
        return result;
    }

    @Override
    public final ActionBase createState() {
        FontStyleState state = new FontStyleState();
        state.family = family;
        state.weight = weight;
        state.style = style;
        return state;
    }

    @Override
    public final void setState(ActionBase node) {
        // node must be a FontStyleState, such as one returned by createState, or the cast throws
        // ClassCastException.
        FontStyleState state = (FontStyleState) node;
        state.family = family;
        state.weight = weight;
        state.style = style;
    }
}
