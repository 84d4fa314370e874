/*
 * Fills a table, once when the class loads, that maps protobuf wire field types to case numbers:
 * BOOL is 1, BYTES is 2, then the numeric, enum, message and signed types, up to STRING at 17. A
 * switch can index the table with a type's ordinal and branch on the number it finds there.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

/**
 * Maps each protobuf FieldType constant's ordinal to a fixed case number from 1 to 17, so switch
 * statements keep working even if the enum's order changes.
 */
public abstract class FieldTypeSwitchMap2 {
    /**
     * One slot per FieldType constant; a slot that no block below assigns keeps 0, which matches
     * no case.
     */
    public static final int[] $SwitchMap$dramerex$sd4$a = new int[FieldType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the remaining assignments still run.
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            int ordinal = FieldType.BYTES.ordinal();
            int i = 4 >> 2;
            $SwitchMap$dramerex$sd4$a[ordinal] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            $SwitchMap$dramerex$sd4$a[FieldType.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            // Example: the table at STRING's ordinal reads 17; at the ordinal of any constant not
            // named above it reads 0.
            $SwitchMap$dramerex$sd4$a[FieldType.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError unused17) {
        }
    }
}
