/*
 * Static table of nine attribute resource ids, kept in a fixed order.
 */
package unnamed;

public final class StyleableAttrs {
    public static final int[] ids = {
        16842948,
        16842964,
        2130968805,
        2130969179,
        2130969724,
        2130969788,
        2130969885,
        2130969932,
        2130969933
    };
}
