/*
 * Text view that shows memory usage text over a background bar. setUsage stores the total and used
 * byte counts and formats the label. onDraw then paints the theme's bar drawable clipped to the
 * part matching those counts, mirrored for right-to-left layouts, before the text is drawn on top.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.WeakHashMap;

import unnamed.AppUtils4;
import unnamed.ViewHelper;

public class MemInfoView extends AppCompatTextView {
    public final Drawable barDrawable;
    public long totalBytes;
    public long usedBytes;

    public MemInfoView(Context ctx) {
        this(ctx, null);
    }

    public MemInfoView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);

        // Resolves a single theme attribute to the bar drawable and recycles the array right after
        // reading it.
        final TypedArray ary = ctx.getTheme().obtainStyledAttributes(
                new int[]{2130968595});
        barDrawable = ary.getDrawable(0);
        ary.recycle();
        setUsage(0L, 0L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        WeakHashMap map = ViewHelper.viewMap;
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = getWidth();
        int height = getHeight();
        // With a total of zero, as after setUsage(0, 0), no bar is drawn.
        if (totalBytes > 0L) {
            // This is the width left over after the used share. For width 200 and 3 of 4 bytes
            // used, round(150) = 150 gives 50. If used exceeds total, the min clamps the result to
            // 0 and nothing is drawn.
            int usedWidth = width - Math.min(width, (int) Math.round(
                    1.0F * usedBytes / totalBytes * width));
            if (usedWidth > 0) {
                canvas.save();
                barDrawable.setBounds(0, 0, width, height);
                if (isRtl) {
                    // In right-to-left layouts the strip is taken from the right edge instead of
                    // the left.
                    canvas.clipRect(width - usedWidth, 0, width, height);
                } else {
                    canvas.clipRect(0, 0, usedWidth, height);
                }
                barDrawable.draw(canvas);
                canvas.restore();
            }
        }
        super.onDraw(canvas);
    }

    public final void setUsage(long total, long used) {
        final Resources resources = getResources();
        final String text;
        // A total of zero or less resets both counts and clears the text. For example, 1 of 4
        // bytes used shows 25.0%.
        if (total > 0L) {
            totalBytes = total;
            usedBytes = used;
            String usedStr, totalStr;
            usedStr = String.format("%s (%.1f%%)", AppUtils4.formatByteSize(2, used, false),
                    1.0F * usedBytes / totalBytes * 100);
            totalStr = AppUtils4.formatByteSize(2, total, false);
            text = resources.getString(2131886667,
                    AppUtils4.wrapBidiIsolate(totalStr), AppUtils4.wrapBidiIsolate(usedStr), "");
        } else {
            usedBytes = 0L;
            totalBytes = 0L;
            text = "";
        }
        setText(text);
    }
}
