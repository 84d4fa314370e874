/*
 * Immutable value type for three window keyline dimensions, with value equality and a readable
 * toString.
 */
package unnamed;

public final class KeyLineDimens
{
  public final float wndStartKeyLine1;
  public final float wndStartKeyLine2;
  public final float wndEndKeyLine1;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof KeyLineDimens))
      {
        KeyLineDimens dimens = (KeyLineDimens)other;
        // All three fields must match under Dimension.isEqualTo; null or another class gives
        // false.
        if ((Dimension.isEqualTo(wndStartKeyLine1, dimens.wndStartKeyLine1)) && (Dimension.isEqualTo(wndStartKeyLine2, dimens.wndStartKeyLine2)) && (Dimension.isEqualTo(wndEndKeyLine1, dimens.wndEndKeyLine1))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Fields are folded in declaration order with a 31 multiplier, starting from wndStartKeyLine1
    // and ending by adding wndEndKeyLine1's hash.
    int i = Float.hashCode(wndStartKeyLine1) * 31;
    int j = InlineHelpers.hashStep(wndStartKeyLine2, i, 31);
    return Float.hashCode(wndEndKeyLine1) + j;
  }
  
  @Override
  public final String toString()
  {
    String str1 = Dimension.toDisplayString(wndStartKeyLine1);
    String str2 = Dimension.toDisplayString(wndStartKeyLine2);
    String str3 = Dimension.toDisplayString(wndEndKeyLine1);
    // The text names the type MyDimen, not KeyLineDimens, and prints each field through
    // Dimension.toDisplayString.
    return TextBuilders.end(TextBuilders.start("MyDimen(wndStartKeyLine1=", str1, ", wndStartKeyLine2=", str2, ", wndEndKeyLine1="), str3, ")");
  }
  
  public KeyLineDimens(float wndStartKeyLine1, float wndStartKeyLine2, float wndEndKeyLine1)
  {
    this.wndStartKeyLine1 = wndStartKeyLine1;
    this.wndStartKeyLine2 = wndStartKeyLine2;
    this.wndEndKeyLine1 = wndEndKeyLine1;
  }
}
