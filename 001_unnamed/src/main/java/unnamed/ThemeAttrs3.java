/*
 * Holds a fixed two-element int array, built once at class load.
 */
package unnamed;

public final class ThemeAttrs3 {
    public static final int[] themeAttrs;

    static {
        themeAttrs = new int[] {2130969253, 2130970180};
    }
}
