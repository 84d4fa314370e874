/*
 * Draws a circular view outline from shared DraggableView state. It reads the center and radius
 * for an oval, converts the 0–255 circle alpha to the 0–1 range that Outline takes, and shifts the
 * outline down by shadowOffset.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {

    public final DraggableView state;

    public CircleOutlineProvider(DraggableView state) {
        this.state = state;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int[] center = this.state.center;
        // Without a center, the outline is left untouched.
        if (center == null) {
            return;
        }

        int centerX = center[0];
        float radius = this.state.radius;
        int centerY = center[1];
        // Example: center (100, 60) with radius 20 gives bounds 80,40 to 120,80. Each edge is
        // truncated to int after the float arithmetic.
        outline.setOval((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
        // For example, a circleAlpha of 128 becomes about 0.5.
        float alpha = this.state.circleAlpha / 255.0f;
        outline.setAlpha(alpha);
        outline.offset(0, this.state.shadowOffset);
    }
}
