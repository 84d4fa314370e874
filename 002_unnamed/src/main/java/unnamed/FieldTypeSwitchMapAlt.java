/*
 * Builds a case table for MethodToInvoke once at class load, writing fixed slots instead of
 * reading ordinals at run time.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Fixed ordinals 3, 4, 2, 5 and 6 of MethodToInvoke map to cases 1 to 5; any other ordinal stays 0 and
 * matches no case.
 */
public abstract class FieldTypeSwitchMapAlt {
    public static final int[] $SwitchMap$dramerex$z11$d = new int[MethodToInvoke.values().length];

    static {
        try {
            // Slots up to index 6 are written, so MethodToInvoke must have at least seven
            // constants; the catch clauses cover only NoSuchFieldError.
            $SwitchMap$dramerex$z11$d[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$dramerex$z11$d[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$dramerex$z11$d[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$dramerex$z11$d[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$dramerex$z11$d[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
