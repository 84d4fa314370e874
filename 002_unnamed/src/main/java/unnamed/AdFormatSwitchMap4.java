/*
 * Lookup table from GeneratedMessageLite.d ordinals to case numbers 1 to 5. It is sized from values(), so every
 * constant has a slot, and ordinals that are not listed keep 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class AdFormatSwitchMap4 {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 maps to 1, 4 to 2, 2 to 3, 5 to 4 and 6 to 5; each store is guarded
            // separately, so a NoSuchFieldError skips only that entry.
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
