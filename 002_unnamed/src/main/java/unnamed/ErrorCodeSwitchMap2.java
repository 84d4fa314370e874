/*
 * Lookup table sized to the count of values from EnumOrdinals.values(3), with only index 1 mapped
 * to 1.
 */
package unnamed;

public abstract class ErrorCodeSwitchMap2 {
    public static final int[] MAPPING;

    static {
        int[] map = new int[EnumOrdinals.values(3).length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        MAPPING = map;
    }
}
