/*
 * Holds a table that turns GeneratedMessageLite.MethodToInvoke ordinals into case numbers 1 to 5 for a switch statement.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class AdFormatSwitchMap6 {
    /**
     * Sized to the enum's value count, so unlisted ordinals keep 0 and fall to the default branch.
     */
    public static final int[] $SwitchMap$dramerex$z11$d = new int[MethodToInvoke.values().length];

    static {
        try {
            // Each write sits in its own try block, so a NoSuchFieldError skips only that entry.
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
