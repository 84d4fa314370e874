/*
 * Sizes an image view from its drawable's intrinsic aspect ratio and stops drawing failures from
 * escaping. onMeasure picks a branch from the two measure-spec modes and scales the free side from
 * the fixed one, capped at the fixed side. It falls back to standard measurement when there is no
 * drawable or an intrinsic side is 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AspectImageView extends AppCompatImageView {

    public AspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any Throwable from the standard draw is swallowed, which leaves the view blank rather
        // than ending the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int dh = d.getIntrinsicHeight();
            int dw = d.getIntrinsicWidth();

            if ((dh != 0) && (dw != 0)) {
                int h = MeasureSpec.getSize(heightMeasureSpec);
                int w = MeasureSpec.getSize(widthMeasureSpec);

                int hm = MeasureSpec.getMode(heightMeasureSpec);
                int wm = MeasureSpec.getMode(widthMeasureSpec);

                if ((wm == MeasureSpec.EXACTLY) && (hm != MeasureSpec.EXACTLY)) {
                    int destW = w;
                    // Example: width 300 with a 200 wide, 100 tall drawable gives
                    // ceil(300*100/200) = 150; a 100 wide, 200 tall drawable gives 600, capped to
                    // 300.
                    int maxH = (int) Math.ceil((float) destW * dh / dw);
                    int destH = Math.min(maxH, w);
                    setMeasuredDimension(destW, destH);
                } else if ((wm != MeasureSpec.EXACTLY) && (hm == MeasureSpec.EXACTLY)) {
                    int destH = h;
                    int maxW = (int) Math.ceil((float) destH * dw / dh);
                    int destW = Math.min(h, maxW);
                    setMeasuredDimension(destW, destH);
                } else if ((wm == MeasureSpec.UNSPECIFIED) && (hm == MeasureSpec.UNSPECIFIED)) {
                    // With no constraints at all, the view becomes a square of the drawable's
                    // smaller intrinsic side.
                    int size = Math.min(dh, dw);
                    int maxSize = Math.min(dh, size);
                    setMeasuredDimension(size, maxSize);
                } else {
                    int destW;
                    int destH;

                    // For the remaining mode pairs, such as both EXACTLY, a taller drawable fixes
                    // the height and any other drawable fixes the width.
                    if (dw < dh) {
                        destH = h;
                        int maxW = (int) Math.ceil((float) destH * dw / dh);
                        destW = Math.min(h, maxW);
                    } else {
                        destW = w;
                        int maxH = (int) Math.ceil((float) destW * dh / dw);
                        destH = Math.min(maxH, w);
                    }

                    setMeasuredDimension(destW, destH);
                }
                return;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
