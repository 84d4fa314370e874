/*
 * Table from j03 ordinal to switch label, sized to the number of constants; ordinal 1 maps to
 * label 1 and every other ordinal to 0.
 */
package unnamed;

import dramerex.j03;

/**
 * Holder for the switch map over j03 constants.
 */
public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$dramerex$j03 = new int[j03.values().length];

  static {
    try {
      $SwitchMap$dramerex$j03[1] = 1;
    } catch (NoSuchFieldError e) {}
  }
}
