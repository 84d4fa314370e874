/*
 * Single-method interface computing a float from a RectF, usable as a lambda.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasure {
    float measure(RectF rect);
}
