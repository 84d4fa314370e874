/*
 * Maps selected GeneratedMessageLite.d ordinals to small case numbers for use in switch statements. Any ordinal not
 * listed keeps 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

// Lookup table for switching on GeneratedMessageLite.d ordinals.
public abstract class AdFormatSwitchMap5 {
    /**
     * The array is sized from values(), so every ordinal has a slot. Ordinals 3, 4, 2, 5 and 6 map
     * to 1 through 5 in that order.
     */
    public static final int[] $SwitchMap$dramerex$z11$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try block, so a NoSuchFieldError in one still lets the
        // others run.
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
