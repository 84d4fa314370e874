/*
 * A RatingBar whose measured width, when its helper holds a bitmap, becomes the bitmap width times
 * the star count, resolved against the width spec; the height keeps the superclass measurement.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class BitmapRatingBar extends RatingBar {
    public final ListHolder helper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 2130969917);
        ThemeColors.verifyStyle(this.getContext(), this);
        this.helper = new ListHolder(this);
        this.helper.load(attrs, 2130969917);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap)this.helper.bitmap;
        if (bitmap != null) {
            // For example, a 24 px bitmap with 5 stars requests 120 px, which an AT_MOST 100 spec
            // resolves to 100 with the too-small state bit.
            this.setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * this.getNumStars(), widthMeasureSpec, 0), this.getMeasuredHeight());
        }
    }
}
