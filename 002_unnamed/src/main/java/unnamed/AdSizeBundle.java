/*
 * Immutable holder for an ad's width, height and fluid-height flag, each tagged with a snake_case
 * key via @cwr. Equality compares all three fields, the hash folds in all three, and the string
 * form lists them in one parenthesised line.
 */
package unnamed;

/**
 * Bundle containing ad size information.
 */
public final class AdSizeBundle {

    /** Width of the ad */
    @cwr("width")
    public final int width;

    /** Height of the ad */
    @cwr("height")
    public final int height;

    /**
     * Arguments come in the order width, fluid flag, height, which differs from the field order,
     * so callers must pass the boolean second.
     */
    public AdSizeBundle(int width, boolean isFluidHeight, int height) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /** Whether the ad height is fluid */
    @cwr("is_fluid_height")
    public final boolean isFluidHeight;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdSizeBundle)) {
            return false;
        } else {
            AdSizeBundle bundle = (AdSizeBundle) other;
            if (this.width != bundle.width) {
                return false;
            } else if (this.height != bundle.height) {
                return false;
            } else {
                if (this.isFluidHeight != bundle.isFluidHeight) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Width is hashed and scaled by 31 before Delays.combineInt folds in height, and the fluid
        // flag is then added as 1 or 0. For example, width 320 gives 9920 before height is mixed
        // in.
        int result = Integer.hashCode(this.width) * 31;
        int heightHashCode = Delays.combineInt(this.height, result);
        int fluidHashCode = this.isFluidHeight ? 1 : 0;
        return heightHashCode + fluidHashCode;
    }

    @Override
    public final String toString() {
        int width = this.width;
        int height = this.height;
        boolean isFluidHeight = this.isFluidHeight;

        return StringFormatter.finish(")",
                MessageFormatter.formatFields(width, "AdSizeBundle(width=",
                        height, ", height=", ", isFluid="),
                isFluidHeight);
    }
}
