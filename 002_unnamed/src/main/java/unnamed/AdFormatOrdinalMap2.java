/*
 * Lookup table from GeneratedMessageLite.MethodToInvoke ordinals to small case numbers, sized to the enum's constant count.
 * Ordinals 3, 4, 2, 5 and 6 map to 1 through 5 in that order, so ordinal 2 yields 3, and every
 * other slot stays 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class AdFormatOrdinalMap2 {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[MethodToInvoke.values().length];

    static {
        // Each entry sits in its own try block, so a NoSuchFieldError on one entry still leaves
        // the others filled.
        try {
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
