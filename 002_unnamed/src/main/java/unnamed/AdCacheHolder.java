/*
 * Holds one shared AdCache, built with kind 4 when the class initializes.
 */
package unnamed;

public abstract class AdCacheHolder {
    public static final AdCache cache = new AdCache((byte) 4);
}
