/*
 * Draws its bounds as a rounded rectangle filled by one anti-aliased Paint. It reports an outline
 * with the same corner radius, so outline clipping and shadows match the drawn shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class RoundedColorDrawable extends Drawable {
	public final Paint paint;
	public static final ColorProperty COLOR_PROPERTY;
	public static final PropertyConverter COLOR_TYPE_CONVERTER;
	/**
	 * Read on each draw and getOutline call. Assigning it directly does not call invalidateSelf,
	 * so a redraw must be requested separately.
	 */
	public float cornerRadius;

	public RoundedColorDrawable(int i, float f) {
		this.cornerRadius = f;
		// Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
		this.paint = new Paint(1);
		this.paint.setColor(i);
	}

	  public final void setAlpha(int i) {
		this.paint.setAlpha(i);
		// invalidateSelf asks for a redraw so the new alpha shows; setColorFilter does the same
		// for a new filter.
		invalidateSelf();
	}

	 public final void getOutline(Outline outline) {
		outline.setRoundRect(getBounds(), this.cornerRadius);
	}

	  public final void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
		invalidateSelf();
	}
	 static  {
		ConverterFunction converterFunction = new ConverterFunction((byte) 10);
		COLOR_TYPE_CONVERTER = new PropertyConverter(converterFunction);
		 ColorProperty colorProperty  = new ColorProperty(Integer.class, "color");
		COLOR_PROPERTY = colorProperty;
	}


	public final void draw(Canvas canvas) {

		RoundedColorDrawable roundedColorDrawable = this;
		// Bounds are read on every draw, so a later setBounds takes effect on the next frame
		// without extra state.
		canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, roundedColorDrawable.cornerRadius, roundedColorDrawable.cornerRadius, roundedColorDrawable.paint);
	}

	  public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}


}
