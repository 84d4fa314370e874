/*
 * LinearLayout.LayoutParams subclass that adds three mutable per-child fields: an int slot, a
 * TaggedHolder2 animation spec and an Interpolator. Every constructor only forwards to the
 * matching superclass constructor, so these fields start at 0 or null and must be set by the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public int slot;
    public TaggedHolder2 animationSpec;
    public Interpolator interpolator;

    public AnimatedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnimatedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Copying from another AnimatedLayoutParams keeps only LinearLayout's fields; slot,
     * animationSpec and interpolator are not carried over.
     */
    public AnimatedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
