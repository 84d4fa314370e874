/*
 * Builds a table from enum ordinals to switch case numbers, where only ordinal 0 maps to case 1.
 */
package unnamed;

public abstract class ActionSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumTable.entries(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
