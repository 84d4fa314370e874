package unnamed;

/**
 * Declared abstract so it cannot be instantiated directly; it only holds constants.
 */
public abstract class ThemeAttrs {
    // theme attribute resource ids
    public static final int[] attrIds = {2130969263, 2130970316};
}
