/*
 * Shared constants: a minimum height of 58 and two PaddingValues sets that differ only in their
 * first and third values, 24 versus 12.
 */
package unnamed;

public abstract class PaddingDefaults {

    public static final float minHeight;
    public static final PaddingValues paddingLarge = new PaddingValues(24.0F, 8.0F, 24.0F, 8.0F);
    public static final PaddingValues paddingSmall = new PaddingValues(12.0F, 8.0F, 12.0F, 8.0F);

    static {
        if (((8.0F >= 0.0F ? 1 : 0) & (8.0F >= 0.0F ? 1 : 0)) == 0) {
            Preconditions2.require("Padding must be non-negative");
        }
        minHeight = 58.0F;
    }
}
