/*
 * Lookup table sized to the number of MethodToInvoke constants, which maps selected ordinals to
 * small case labels 1 to 5 for a switch.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class EnumSwitchMapA {
    public static final /* synthetic */ int[] name = new int[MethodToInvoke.values().length];

    static {
        // Each store has its own try, so a failure skips only that entry; ordinals that are never
        // assigned keep the default zero.
        try {
            name[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            name[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            name[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            name[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            name[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
