/*
 * Switch table for protobuf's MethodToInvoke, sized to its constant count. It maps ordinal 3 to
 * case 1, 4 to 2, 2 to 3, 5 to 4 and 6 to 5; ordinals left at 0 match no case. Each write sits in
 * its own try.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class EnumSwitchMap4 {

    /**
     * The highest slot written is 6, so the enum must have at least seven constants for class
     * initialization to succeed.
     */
    public static final int[] $SwitchMap$dramerex$z11$d = new int[MethodToInvoke.values().length];

    static {
        try {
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
