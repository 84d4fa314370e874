/*
 * Value holder for a ripple color whose default is fully transparent, built with all four
 * components 0 in the default color space.
 */
package unnamed;

public final class RippleConfig
{
  public final long colorValue;
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof RippleConfig))
      {
        long otherColor = ((RippleConfig)other).colorValue;
        // Colors are compared through Color.equalsImpl0 on the packed long values rather than with
        // ==.
        if (Color.equalsImpl0(colorValue, otherColor)) {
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
    return Long.hashCode(colorValue) * 961;
  }
  
  @Override
  public final String toString()
  {
    return InlineHelpers.concat("RippleConfiguration(color=", ColorFormat.toHexString(colorValue), ", focus=null, rippleAlpha=null)");
  }
  
  public RippleConfig()
  {
    long l = ColorKt.color(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaceDefaults.DEFAULT);
    colorValue = l;
  }
}
