/*
 * Holds a shared default CacheKey built from 15, 0 and the palette's default rounding.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final CacheKey DEFAULT = new CacheKey(15, 0, PaletteDefaults.DEFAULT_ROUNDING);
}
