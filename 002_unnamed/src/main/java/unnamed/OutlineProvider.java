/*
 * Supplies view outlines whose shape is chosen by the forward tag. Tag 0 gives a rounded rectangle
 * from a RoundRectOutline, and any other value gives an oval from a DragSource. forwarder must be
 * of the type its tag selects, or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class OutlineProvider extends ViewOutlineProvider {

    public final byte forward;
    public final Object forwarder;

    public OutlineProvider(Object object, byte forward) {
        this.forward = forward;
        this.forwarder = object;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.forward) {
            case 0:
                RoundRectOutline helper = (RoundRectOutline) this.forwarder;
                // Leaves the outline unset when there is no target or the bounds are empty.
                if (helper.target != null) {
                    RectF rectF = helper.bounds;
                    if (!rectF.isEmpty()) {
                        // Float bounds are truncated to int, so a left of 10.7 becomes 10.
                        outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, helper.cornerRadius);
                        return;
                    }
                    return;
                }
                return;
            default:
                DragSource source = (DragSource) this.forwarder;
                if (source.center != null) {
                    // The oval's box is the square of side 2*radius centred on center; centre (50,
                    // 40) with radius 10 gives 40,30 to 60,50.
                    outline.setOval(
                            (int) (source.center[0] - source.radius),
                            (int) (source.center[1] - source.radius),
                            (int) (source.center[0] + source.radius),
                            (int) (source.center[1] + source.radius)
                    );
                    // alpha runs from 0 to 255 and maps to 0 to 1, so 128 gives about 0.5.
                    outline.setAlpha(((float) source.alpha) / 255.0f);
                    // Shifts the outline down by offsetY pixels, with no horizontal shift.
                    outline.offset(0, source.offsetY);
                    return;
                }
                return;
        }

    }
}
