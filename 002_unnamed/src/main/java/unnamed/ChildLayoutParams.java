/*
 * Layout parameters that carry per-child full-width and expanded flags, a gravity and a weight on
 * top of width and height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends ViewGroup.LayoutParams {

    public boolean isFullWidth;
    public boolean isExpanded;

    public int gravity;

    public float weight;

    /**
     * Takes width and height from XML attributes. The extra fields keep their defaults of false
     * and zero.
     */
    public ChildLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
