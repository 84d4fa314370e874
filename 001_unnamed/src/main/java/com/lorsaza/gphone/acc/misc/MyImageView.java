/*
 * Image view that skips drawing entirely when its drawable is a BitmapDrawable whose bitmap is
 * recycled, since Canvas throws on recycled bitmaps; any other drawable draws as usual.
 */
package com.lorsaza.gphone.acc.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() instanceof BitmapDrawable) {
            var bd = (BitmapDrawable)getDrawable();
            if (bd.getBitmap().isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);
    }
}
