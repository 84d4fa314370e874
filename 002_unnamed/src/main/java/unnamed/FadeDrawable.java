/*
 * Draws a bitmap that fades in over 200 ms above an optional placeholder, then draws it plainly.
 * The fade advances only when draw is called again, because nothing here schedules a redraw. The
 * alpha, bounds and color-filter overrides also forward to the placeholder so it matches the
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class FadeDrawable extends BitmapDrawable {
	private static final int FADE_DURATION = 200;
	
	public long startTime;
	public boolean animating;
	public int alpha = 255;
	
	public Drawable placeholder;
	
	public static final int MODE_NONE = 0;
	
	public FadeDrawable(Context context, Bitmap b, Drawable placeholderDrawable, int mode) {
		super(context.getResources(), b);
		float density = context.getResources().getDisplayMetrics().density;
		// mode 1 shows the bitmap at once, without fading in
		if (mode == 1)
			return;
		placeholder = placeholderDrawable;
		animating = true;
		startTime = SystemClock.uptimeMillis();
	}
	
	@Override
	public final void draw(Canvas canvas) {
		if (!animating) {
			super.draw(canvas);
			return;
		}
		// Elapsed time over FADE_DURATION; 100 ms after start this is 0.5, so with alpha 255 the
		// bitmap is drawn at 127.
		float normalized = (SystemClock.uptimeMillis() - startTime) / (float)FADE_DURATION;
		if (normalized >= 1f) {
			// Once the fade finishes, it ends for good and the placeholder is released, so later
			// draws skip the timing code.
			animating = false;
			placeholder = null;
			super.draw(canvas);
		} else {
			if (placeholder != null)
				placeholder.draw(canvas);
			// super.setAlpha touches only the bitmap's paint, not the alpha field or the
			// placeholder; restoring the value afterwards keeps the caller's alpha.
			super.setAlpha((int)(alpha * normalized));
			super.draw(canvas);
			super.setAlpha(alpha);
		}
	}
	
	@Override
	public final void onBoundsChange(Rect bounds) {
		if (placeholder != null)
			placeholder.setBounds(bounds);
		super.onBoundsChange(bounds);
	}
	
	@Override
	public final void setAlpha(int i) {
		alpha = i;
		if (placeholder != null)
			placeholder.setAlpha(i);
		super.setAlpha(i);
	}
	
	@Override
	public final void setColorFilter(ColorFilter cf) {
		if (placeholder != null)
			placeholder.setColorFilter(cf);
		super.setColorFilter(cf);
	}
}
