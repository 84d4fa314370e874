/*
 * Fills a static table indexed by ordinals of protobuf's MethodToInvoke, giving five of them the case
 * numbers 1 to 5. The table is sized to the enum's value count, so any ordinal not assigned reads
 * as 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps the SDK enum's ordinals to switch case labels.
public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[MethodToInvoke.values().length];

    static {
        // Each entry sits in its own try, so a NoSuchFieldError skips only that entry and the rest
        // are still filled.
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
