/*
 * Maps OperationStatus ordinals to case numbers: ordinal 1 becomes 1, ordinal 0 becomes 2, and any
 * other ordinal stays 0.
 */
package unnamed;

public abstract class OperationStatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$ls;

    static {
        int[] map = new int[OperationStatus.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e2) {
        }
        // The array is filled as a local first and only then assigned to the final field.
        $SwitchMap$unnamed$ls = map;
    }
}
