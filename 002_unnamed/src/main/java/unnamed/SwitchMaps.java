/*
 * Both tables are filled once in the static initializer, FieldType first and then JavaType. A
 * lookup by a constant's ordinal yields a case number counting up from 1, or 0 for any slot that
 * was never written. FieldType constants take cases 1 to 18 in the order written, from DOUBLE to
 * ENUM.
 */
package unnamed;

import dramerex.WireFormat;

// Ordinal-to-case tables for switches over the protobuf wire enums.
public abstract class SwitchMaps {
    /**
     * Sized from values() at load time, so each FieldType ordinal present at runtime has a slot.
     */
    public static final int[] $SwitchMap$dramerex$WireFormat$FieldType = new int[WireFormat.FieldType.values().length];
    public static final int[] $SwitchMap$dramerex$WireFormat$JavaType;

    static {
        // Each write sits in its own try so that a constant missing at runtime raises
        // NoSuchFieldError only for that entry, leaving its slot 0 while the rest of the table
        // still loads.
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$FieldType[WireFormat.FieldType.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dramerex$WireFormat$JavaType = new int[WireFormat.JavaType.values().length];
        try {
            // Slots 0 to 5 are written by fixed index rather than by ordinal, so cases 1 to 6 go
            // to whichever JavaType constants hold ordinals 0 to 5.
            $SwitchMap$dramerex$WireFormat$JavaType[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading INT here only touches the constant: if INT is absent, the NoSuchFieldError
            // skips this write, and the same holds for the next four blocks.
            WireFormat.JavaType intType = WireFormat.JavaType.INT;
            $SwitchMap$dramerex$WireFormat$JavaType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WireFormat.JavaType intType = WireFormat.JavaType.INT;
            $SwitchMap$dramerex$WireFormat$JavaType[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WireFormat.JavaType intType = WireFormat.JavaType.INT;
            $SwitchMap$dramerex$WireFormat$JavaType[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            WireFormat.JavaType intType = WireFormat.JavaType.INT;
            $SwitchMap$dramerex$WireFormat$JavaType[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            WireFormat.JavaType intType = WireFormat.JavaType.INT;
            $SwitchMap$dramerex$WireFormat$JavaType[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // The last three cases, 7 to 9, are keyed by the real ordinals of BYTE_STRING, ENUM
            // and MESSAGE, so they follow those constants wherever they sit in the enum.
            $SwitchMap$dramerex$WireFormat$JavaType[WireFormat.JavaType.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$JavaType[WireFormat.JavaType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$dramerex$WireFormat$JavaType[WireFormat.JavaType.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
