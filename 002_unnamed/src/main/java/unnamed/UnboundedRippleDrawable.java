/*
 * A RippleDrawable with a black ripple color, no content layer and, when hasMask is set, a white
 * mask. isProjected reports a flag that getDirtyBounds raises, for mask-less instances only, while
 * it runs.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class UnboundedRippleDrawable extends RippleDrawable
{
    public final boolean hasMask;
    public PackedColor owner;
    public boolean projected;

    public UnboundedRippleDrawable(boolean hasMask)
    {
        super(ColorStateList.valueOf(Color.BLACK), null, hasMask ? new ColorDrawable(Color.WHITE) : null);
        this.hasMask = hasMask;
    }

    @Override
    public final Rect getDirtyBounds()
    {
        if (!hasMask)
        {
            // without a mask, report as projected while the dirty bounds are computed
            projected = true;
        }
        Rect rect = super.getDirtyBounds();
        // Reset after the super call, so isProjected returns to false.
        projected = false;
        return rect;
    }

    @Override
    public final boolean isProjected()
    {
        return projected;
    }
}
