/*
 * Margin layout params carrying four extra per-child fields. Every constructor only delegates to
 * MarginLayoutParams, so consumeSpace, gravity, priority and weight start at false, 0, 0 and 0.0f
 * until set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean consumeSpace;
    public int gravity;
    public int priority;
    public float weight;

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
