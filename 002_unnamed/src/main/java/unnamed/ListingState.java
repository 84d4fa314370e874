/*
 * Fixed measure result holding width, height and extras. kind is stored, but every getter returns
 * the same field for each kind, refresh does nothing, and getFilter always returns null.
 */
package unnamed;

import java.util.Map;

public final class ListingState
  implements MeasureResult
{
  public final byte kind;
  public final int width;
  public final int height;
  public final Map extras;
  
  /**
   * The extras map is stored as given, so later changes to it show through getExtras.
   */
  public ListingState(int width, int height, Map extras, byte kind)
  {
    this.kind = kind;
    this.width = width;
    this.height = height;
    this.extras = extras;
  }
  
  private final void clearState() {}
  
  private final void reset() {}
  
  @Override
  public final int getWidth()
  {
    switch (kind)
    {
    case 0: 
      return width;
    default: 
      return width;
    }
  }
  
  @Override
  public final Map getExtras()
  {
    switch (kind)
    {
    case 0: 
      return extras;
    default: 
      return extras;
    }
  }
  
  @Override
  public final void refresh()
  {
    byte b = kind;
  }
  
  @Override
  public final int getHeight()
  {
    int i = 0x1000011 ^ -5562 - (2027 - 880738304);
    switch (kind)
    {
    case 0: 
      return height;
    default: 
      return height;
    }
  }
  
  @Override
  public final ObjectFunction getFilter()
  {
    byte b = kind;
    return null;
  }
}
