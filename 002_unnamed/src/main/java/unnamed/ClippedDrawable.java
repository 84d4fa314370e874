/*
 * A drawable that paints everything except its clip rectangle; when that rectangle is empty, it
 * draws normally.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClippedDrawable extends BaseDrawable {

    @Override
    public final void draw(Canvas canvas) {
        if (clip.clipBounds.isEmpty()) {
            super.draw(canvas);
            return;
        }

        // Saving before clipping and restoring afterwards keeps the excluded area from affecting
        // later drawing on the same canvas.
        canvas.save();
        final int apiLevel = Build.VERSION.SDK_INT;
        final ClipState clipState = clip;
        // From API 26 clipOutRect does the exclusion; older levels get the same effect from
        // clipRect with Region.Op.DIFFERENCE.
        if (apiLevel >= 26) {
            canvas.clipOutRect(clipState.clipBounds);
        } else {
            canvas.clipRect(clipState.clipBounds, Region.Op.DIFFERENCE);
        }

        super.draw(canvas);
        canvas.restore();
    }

    public ClippedDrawable(Config config) {
        super(config);
    }
}
