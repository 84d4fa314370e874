/*
 * Adapts Android's Layout.TextInclusionStrategy to a two-argument lambda that decides whether a
 * text segment lies inside an area.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {
   public final ComposeLambda predicate;

   public TextInclusionAdapter(ComposeLambda predicate) {
      this.predicate = predicate;
   }

   @Override
    public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
      // The lambda must return a Boolean, since unboxing fails for null and the cast fails for any
      // other type.
      return ((Boolean)this.predicate.invoke(segmentBounds, area)).booleanValue();
   }
}
