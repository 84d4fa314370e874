/*
 * Contract for named elements that draw to a canvas with a matrix and alpha, and lay out with
 * bounds and a matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface Renderable extends NamedElement {
    void draw(Canvas canvas, Matrix matrix, int alpha);

    void layout(RectF bounds, Matrix matrix, boolean includeParents);
}
