/*
 * Maps FormatKind ordinals 1 and 0 to case numbers 1 and 2 in a table sized by
 * FormatKind.values(); every other ordinal stays 0.
 */
package unnamed;

public abstract class FormatKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$FormatKind;

    static {
        int[] ordinals = new int[FormatKind.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FormatKind = ordinals;
    }
}
