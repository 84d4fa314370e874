/*
 * Builds a table from Phase ordinals to case labels 1 to 4 for switch statements; ordinals missing
 * from the table stay 0.
 */
package unnamed;

// Maps ordinals of Phase to switch case labels.
public abstract class PhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$Phase;

    static {
        int[] map = new int[Phase.values().length];
        try {
            // Ordinals 0, 3, 2 and 1 get labels 1, 2, 3 and 4 in that order.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Phase = map;
    }
}
