/*
 * Builds two 93-entry tables indexed by character code for escaping JSON strings. escapeStrings
 * holds the escape text and escapeFlags a matching byte for control codes 0 to 31, the double
 * quote (34) and the backslash (92); all other entries stay null or 0.
 */
package unnamed;

public final class JsonEscapeTables {
  public static final byte[] escapeFlags;
  public static final String[] escapeStrings;

  static {
    String[] strArr = new String[93];
    for (int i = 0; i < 32; i++) {
      strArr[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
    }
    strArr[34] = "\\\"";
    strArr[92] = "\\\\";
    strArr[9] = "\\t";
    strArr[8] = "\\b";
    strArr[10] = "\\n";
    strArr[13] = "\\r";
    strArr[12] = "\\f";
    escapeStrings = strArr;
    // Codes 93 and above have no entry, so callers must range-check before indexing.
    byte[] bArr = new byte[93];
    for (int i2 = 0; i2 < 32; i2++) {
      bArr[i2] = 1;
    }
    bArr[34] = 34;
    bArr[92] = 92;
    bArr[9] = 116;
    bArr[8] = 98;
    bArr[10] = 110;
    bArr[13] = 114;
    bArr[12] = 102;
    escapeFlags = bArr;
  }

  /**
   * Uses only the low four bits: 11 gives 11+87=98, the character 'b', and 3 gives 3+48=51, the
   * character '3'.
   */
  public static final char hexDigit(int value) {
    int digit = value & 15;
    return (char) (digit < 10 ? digit + 48 : digit + 87);
  }
}
