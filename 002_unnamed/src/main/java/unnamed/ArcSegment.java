/*
 * Appends an elliptical arc to a path in the arc's own coordinate space. The path is mapped back
 * through the inverse of the given matrix, the arc within the stored bounds is added, and then the
 * path is mapped forward again with the original matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathTransform {
   /**
    * A shared scratch rectangle that every transform call overwrites.
    */
   public static final RectF TEMP_RECT = new RectF();
   public final float bottom;
   public final float left;
   public final float right;
   public final float top;
   public float startAngle;
   public float sweepAngle;

   public ArcSegment(float left, float top, float right, float bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final void transform(Matrix transform, Path path) {
      transform.invert(this.matrix);
      path.transform(this.matrix);
      float right = this.right;
      float bottom = this.bottom;
      RectF bounds = TEMP_RECT;
      bounds.set(this.left, this.top, right, bottom);
      path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
      path.transform(transform);
   }
}
