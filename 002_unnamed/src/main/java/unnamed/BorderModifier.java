/*
 * Immutable value describing a border: a width, a packed color, a shape, and clip and anti-alias
 * switches. When no shape is given, the constructor derives one from the width through
 * ShapeResolver and falls back to DefaultColorSpec.DEFAULT. equals and hashCode cover all five
 * fields, comparing width through Dimension.isEqualTo and color through colorEquals. createNode
 * copies the fields into a new ColorPickerPresenter for the given state.
 */
package unnamed;

public final class BorderModifier implements Modifier2 {
  public final boolean clipEnabled;
  public final float width;
  public final long colorValue;
  public final Shape brush;
  public final boolean antiAlias;

  public BorderModifier(boolean clipEnabled, float width, long colorValue, Shape shape, boolean antiAlias) {
    // Without a shape, derive one from a defined width, else use the default
    if (shape == null) {
      Dimension tempHeight = new Dimension(width);
      // A NaN width counts as unspecified, so no Dimension is kept and ShapeResolver is skipped.
      if (Dimension.isEqualTo(width, Float.NaN)) {
        tempHeight = null;
      }
      if (tempHeight != null) {
        shape = ShapeResolver.resolve(tempHeight.value);
      } else {
        shape = null;
      }
      // Reached both when the width was NaN and when the resolver produced no shape.
      if (shape == null) {
        shape = DefaultColorSpec.DEFAULT;
      }
    }
    this.clipEnabled = clipEnabled;
    this.width = width;
    this.colorValue = colorValue;
    this.brush = shape;
    this.antiAlias = antiAlias;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof BorderModifier) {
      BorderModifier borderModifier = (BorderModifier) obj;
      if (this.clipEnabled == borderModifier.clipEnabled
          && Dimension.isEqualTo(this.width, borderModifier.width)
          && ColumnChosenDateKt.colorEquals(this.colorValue, borderModifier.colorValue)
          && Baseline.reportLifecycleEvent(this.brush, borderModifier.brush)
          && this.antiAlias == borderModifier.antiAlias) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int i = Boolean.hashCode(this.clipEnabled) * 31;
    int tempVal = HashCombiner.combine(StringFormatter.mix(this.width, i, 961), this.colorValue, 31);
    // The brush is dereferenced here, so this relies on the constructor having filled it in.
    tempVal = ((this.brush.hashCode() + tempVal) * 31 + 1231) * 31;
    return ((Boolean.hashCode(this.antiAlias) + tempVal) * 31 + 1231) * 31 + 1231;
  }

  @Override
  public LifecycleCallbacks2 createNode(ColorState state) {
    // The supplier is built over this modifier and handed to the node along with the copied
    // fields.
    TimeValueSupplier timeValueSupplier = new TimeValueSupplier(this, (byte) 1);
    Shape shapes = this.brush;
    boolean availableAntiAlias = this.antiAlias;
    boolean availableClipEnabled = this.clipEnabled;
    float availableWidth = this.width;

    ColorPickerPresenter node = new ColorPickerPresenter(state, availableClipEnabled, availableWidth, timeValueSupplier, shapes, availableAntiAlias);
    return node;
  }
}
