/*
 * Translates protobuf FieldType values into the integers 1 to 17 that a switch uses as case
 * labels, so callers can switch on the array entry at type.ordinal().
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

/**
 * Maps field type ordinals to switch case indices.
 */
public abstract class FieldTypeSwitchMap {
  /**
   * The array is sized from FieldType.values(), so every ordinal is a valid index; a type not
   * assigned below keeps the default 0 and falls to the switch's default branch.
   */
  public static final int[] $SwitchMap$dramerex$sd4$a = new int[FieldType.values().length];

  static {
    // Each store is guarded separately, so if a constant is missing from the FieldType present at
    // run time, NoSuchFieldError skips only that entry and the rest are still filled.
    try {
      // Labels follow alphabetical order of the constants, so BOOL maps to 1 and UINT64 to 17.
      $SwitchMap$dramerex$sd4$a[FieldType.BOOL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.BYTES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.DOUBLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.ENUM.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.FIXED32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.FLOAT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.INT32.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.INT64.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.MESSAGE.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.SFIXED32.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.SFIXED64.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.SINT32.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.SINT64.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.STRING.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.UINT32.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$dramerex$sd4$a[FieldType.UINT64.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
  }
}
