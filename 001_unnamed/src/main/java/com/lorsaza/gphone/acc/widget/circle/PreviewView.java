/*
 * Draws a square preview of a circle widget centred in whatever size the view is given. Nothing is
 * drawn until setConfig has stored a config and built the drawer from it. Each draw picks four
 * space values and a label: sample values derived from the configured total when autoSize is set,
 * otherwise the configured values. It then asks the drawer for a bitmap whose side is the shorter
 * view side and draws it in the middle.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircularProgressDrawer;
import unnamed.CircleWidgetConfig;
import unnamed.AppUtils4;

public class PreviewView extends View {

    public CircleWidgetConfig config;
    public CircularProgressDrawer bitmapGenerator;
    // when set, the preview is drawn with sample sizes instead of the configured values
    public boolean autoSize = true;

    public PreviewView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public final void setConfig(CircleWidgetConfig widgetConfig) {
        config = widgetConfig;
        bitmapGenerator = new CircularProgressDrawer(config);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Until setConfig runs, nothing is drawn; bitmapGenerator is set together with config, so
        // past this check it is not null.
        if (config == null) return;

        int w = getWidth(), h = getHeight();
        // For a 300x200 view the side is 200 and the bitmap lands at x=50, y=0.
        int canvasSize = Math.min(w, h);
        // Width or height is zero before layout, and a zero-sized bitmap is not requested.
        if (canvasSize <= 0) return;

        String label = null;
        long total;
        long avail;
        long used;
        long free;
        if (autoSize) {
            total = config.totalSpace;
            if (total <= 0)
                total = 4L * 1024 * 1024 * 1024;
            // Used is 40% of total and available is 40% of free; a total of 10,000 gives used
            // 4,000, free 6,000 and available 2,400.
            used = (long) (total * 0.4);
            free = total - used;
            avail = (long) (free * 0.4);

            // A display mode outside 0 to 2 leaves the label null.
            switch (config.displayMode) {
                case 0:
                    label = AppUtils4.formatByteSize(1, free, false);
                    break;

                case 1:
                    label = AppUtils4.formatByteSize(1, avail, false);
                    break;

                case 2:
                    label = AppUtils4.formatByteSize(1, used, false);
                    break;
            }
        } else {
            total = config.totalSpace;
            used = config.usedSpace;
            avail = config.availableSpace;
            free = config.freeSpace;
            label = config.statusText;
        }
        Bitmap bm = bitmapGenerator.renderBitmap(
                free, avail, used, total,
                config.displayMode, label,
                config.innerText, canvasSize);
        canvas.drawBitmap(bm,
                w / 2.0f - canvasSize / 2.0f,
                h / 2.0f - canvasSize / 2.0f, null);
    }
}
