/*
 * Image view that skips drawing when its drawable is a BitmapDrawable whose bitmap has been
 * recycled, since drawing a recycled bitmap throws; any other drawable draws normally.
 */
package com.lorsaza.gphone.acc.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.BaseView;

public class MyImageView extends BaseView {

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		final Drawable drawable = getDrawable();
		if (drawable instanceof BitmapDrawable) {
			if (((BitmapDrawable) drawable).getBitmap().isRecycled()) {
				// If the bitmap is recycled, do nothing
				return;
			}
		}
		super.onDraw(canvas);
	}
}
