package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Checkerboard background that shows through translucent colors: squares of checkerSize pixels,
 * alternately in lightPaint and darkPaint, drawn into a bitmap whenever the bounds change and
 * painted with drawPaint.
 */
public final class CheckerDrawable extends Drawable {
    public int checkerSize;
    public Paint lightPaint;
    public Paint darkPaint;
    public Paint drawPaint;
    public Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), drawPaint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int width = bounds.width();
        int height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int size = Math.max(1, checkerSize);
        for (int top = 0, row = 0; top < height; top += size, row++) {
            for (int left = 0, col = 0; left < width; left += size, col++) {
                canvas.drawRect(left, top, left + size, top + size, (row + col) % 2 == 0 ? lightPaint : darkPaint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        drawPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
