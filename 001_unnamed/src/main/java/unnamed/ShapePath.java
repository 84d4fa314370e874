/*
 * Describes a named, indexed shape path with a reversed flag, and turns it into drawable content
 * for a layer.
 */
package unnamed;

public final class ShapePath implements ContentModel {

  public final String name;
  public final int index;
  public final PathKeyframeAnimation shape;
  public final boolean reversed;

  public ShapePath(String str, int i, PathKeyframeAnimation pathKeyframeAnimation, boolean z) {
    this.name = str;
    this.index = i;
    this.shape = pathKeyframeAnimation;
    this.reversed = z;
  }

  @Override
  public final String toString() {
    // Prints only name and index; reversed and shape are left out.
    StringBuilder sb = new StringBuilder("ShapePath{name=");
    sb.append(this.name);
    sb.append(", index=");
    return FragmentStrings.appendIntChar(sb, this.index, '}');
  }

  @Override // ContentModel
  public final NamedElement toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
    // Each call builds a new ShapeContent tied to this model, the drawable and the layer.
    return new ShapeContent(lottieDrawable, baseLayer, this);
  }
}
