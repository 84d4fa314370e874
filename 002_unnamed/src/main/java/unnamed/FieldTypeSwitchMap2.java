package unnamed;

import dramerex.sd4$a;

/**
 * Maps each sd4$a constant's ordinal to a fixed case number from 1 to 17, so switch statements
 * keep working even if the enum's order changes.
 */
public abstract class FieldTypeSwitchMap2 {
    /**
     * Sized from values() so every ordinal is a valid index; a constant given no entry keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$dramerex$sd4$a = new int[sd4$a.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError and only that entry is skipped, not the whole table.
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int ordinal = sd4$a.BYTES.ordinal();
            int i = 4 >> 2;
            $SwitchMap$dramerex$sd4$a[ordinal] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[sd4$a.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
    }
}
