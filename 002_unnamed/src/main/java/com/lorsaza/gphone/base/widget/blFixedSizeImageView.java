/*
 * An ImageView whose three setImage methods raise settingImage around the super call, so any
 * requestLayout made during an image change is dropped. This only fits views whose size does not
 * depend on the image. Layout requests from any other source still go through.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import unnamed.CompatImageView;

/**
 * Handle the <code>setXXX</code>'s method changes images so that no layout is
 * triggered: {@link #requestLayout()}.
 */
public final class blFixedSizeImageView
		extends unnamed.CompatImageView {
	/** 在调用 setImageXXX 时不需要 requestLayout */
	public boolean settingImage; // init false

	public blFixedSizeImageView(Context context) {
		// Passes null attributes; the two-argument constructor then uses default style 0.
		this(context, null);
	}

	public blFixedSizeImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	@Override
	public final void requestLayout() {
		if (!settingImage) {
			super.requestLayout();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		settingImage = true;
		// The flag is cleared right after the super call, so later requestLayout calls behave
		// normally again.
		super.setImageDrawable(drawable);
		settingImage = false;
	}

	@Override
	public void setImageResource(int resId) {
		settingImage = true;
		super.setImageResource(resId);
		settingImage = false;
	}

	@Override
	public void setImageURI(Uri uri) {
		settingImage = true;
		super.setImageURI(uri);
		settingImage = false;
	}
}
