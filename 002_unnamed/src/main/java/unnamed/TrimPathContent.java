/*
 * Describes a trim-path: start, end and offset values, an index and a sequential flag. toString
 * prints the three values, and createContent turns this description into a TrimPathNode for
 * drawing.
 */
package unnamed;

public final class TrimPathContent implements Content {
  public final int index;
  public final ValueHolder2 startValue;
  public final ValueHolder2 endValue;
  public final ValueHolder2 offsetValue;
  public final boolean sequential;

  /**
   * The name parameter is accepted but not stored.
   */
  public TrimPathContent(String name,
                         int index,
                         ValueHolder2 startValue,
                         ValueHolder2 endValue,
                         ValueHolder2 offsetValue,
                         boolean sequential) {
    this.index = index;
    this.startValue = startValue;
    this.endValue = endValue;
    this.offsetValue = offsetValue;
    this.sequential = sequential;
  }

  @Override
  public final NamedDiffable createContent(DrawingHost composition,
                                      BaseDrawable context) {
    // Each call returns a new TrimPathNode bound to the given drawable and this description;
    // composition is not used.
    return new TrimPathNode(context, this);
  }

  @Override
  public final String toString() {
    return "Trim Path: {start: " + this.startValue + ", end: " + this.endValue + ", offset: " + this.offsetValue + "}";
  }
}
