/*
 * A LinearLayout that can draw all its children desaturated and partly transparent while grayed is
 * true. The gray paint is built once in the constructor and applied through an offscreen layer.
 * Changing grayed takes effect on the next draw pass. Exceptions thrown while drawing the children
 * are swallowed.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可以灰化 {@link LinearLayout}.
 */
public final class blGrayableLinearLayout
	extends LinearLayout {
	public final Paint grayPaint;

	public boolean grayed = false;

	public blGrayableLinearLayout(Context context) {
		this(context, null);
	}

	public blGrayableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		// Saturation 0 turns every color into its gray level.
		cm.setSaturation(0);
		ColorFilter filter = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(filter);
		// An alpha of 192 out of 255 keeps about 75% opacity.
		paint.setAlpha(192/* 0 - 255 */);
		grayPaint = paint;
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		if (grayed) {
			// The layer is the size of the view and is composited with grayPaint on restore, so
			// the filter and alpha hit all children together.
			canvas.saveLayer(0, 0, getWidth(), getHeight(), grayPaint);
			try {
				super.dispatchDraw(canvas);
			} catch (Exception ignore) {
			}
			// Because the catch swallows errors, restore is always reached and the save stays
			// balanced.
			canvas.restore();
		} else {
			try {
				super.dispatchDraw(canvas);
			} catch (Exception ignore) {
			}
		}
	}
}
