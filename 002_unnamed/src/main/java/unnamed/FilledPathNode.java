/*
 * Holds the immutable drawing settings for one path element: tag, z-index, fill type, four brushes
 * and visibility. As an ElementFactory, it builds a FilledPathContent from the given scope and
 * delegate and hands over this whole object, so the node reads its settings from here.
 */
package unnamed;

import android.graphics.Path;

public final class FilledPathNode implements ElementFactory {
   public final int zIndex;
   public final Path.FillType fillType;
   public final PathBrush fillBrush;
   public final PathBrush strokeBrush;
   public final PathBrush gradientBrush;
   public final PathBrush shadowBrush;
   public final String tag;
   public final boolean visible;

   public FilledPathNode(String tag, int zIndex, Path.FillType fillType, PathBrush fillBrush, PathBrush strokeBrush, PathBrush gradientBrush, PathBrush shadowBrush, boolean visible) {
      this.zIndex = zIndex;
      this.fillType = fillType;
      this.fillBrush = fillBrush;
      this.strokeBrush = strokeBrush;
      this.gradientBrush = gradientBrush;
      this.shadowBrush = shadowBrush;
      this.tag = tag;
      this.visible = visible;
   }

   @Override
   public final ElementNode createNode(ElementScope scope, ElementDelegate delegate) {
      return new FilledPathContent(scope, delegate, this);
   }
}
