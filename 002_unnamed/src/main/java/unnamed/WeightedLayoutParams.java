/*
 * Margin layout params extended with per-child gravity, row index, weight and an expanded flag.
 * Every constructor just delegates to the superclass, so these fields start at 0, 0f and false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public int rowIndex;
    public float weight;
    public boolean expanded;

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams local) {
        super(local);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }
}
