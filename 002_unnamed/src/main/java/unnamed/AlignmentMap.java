/*
 * Lookup table from a Layout.Alignment ordinal to a small case number; ALIGN_CENTER maps to 1 and
 * every other alignment stays 0.
 */
package unnamed;

import android.text.Layout;

abstract public class AlignmentMap {
  public static final int[] $SwitchMap$android$text$Layout$Alignment;

  static {
    int[] map = new int[Layout.Alignment.values().length];
    // If ALIGN_CENTER is missing at runtime, the NoSuchFieldError is ignored and its slot stays 0.
    try {
      map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$android$text$Layout$Alignment = map;
  }
}
