/*
 * Shows memory usage as a text label with a theme drawable drawn behind it as a bar. setUsage
 * stores the totals and formats the label. onDraw clips the bar to the unused share of the width,
 * starting from the end that matches the layout direction, and then draws the text on top.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AppUtils4;

public class MemInfoView extends AppCompatTextView {
    public long totalBytes;
    public String text;
    public long usedBytes;
    public final Drawable barDrawable;

    public MemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray themeArray = context.getTheme().obtainStyledAttributes(
                new int[]{2130968595}
        );
        barDrawable = themeArray.getDrawable(0);
        themeArray.recycle();
        // The view starts blank, because a zero total clears the values and the text.
        setUsage(0L, 0L);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        boolean isRtl = getLayoutDirection() == 1;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (totalBytes > 0) {
            // For example, 3 GB used of 4 GB in a 400 px view gives calcW 300 and smallerW 100, so
            // the bar covers the remaining 100 px. If used exceeds total, smallerW is 0 and no bar
            // is drawn.
            int calcW = Math.round((((float) usedBytes) / totalBytes) * viewWidth);
            int smallerW = viewWidth - Math.min(viewWidth, calcW);
            if (smallerW > 0) {
                if (isRtl) {
                    canvas.save();
                    // Mirroring the canvas maps the clip to the last smallerW pixels, so in RTL
                    // the bar grows from the right edge.
                    canvas.scale(-1.0f, 1.0f);
                    barDrawable.setBounds(-viewWidth, 0, 0, viewHeight);
                    canvas.clipRect(-viewWidth, 0, -viewWidth + smallerW, viewHeight);
                } else {
                    canvas.save();
                    barDrawable.setBounds(0, 0, viewWidth, viewHeight);
                    canvas.clipRect(0, 0, smallerW, viewHeight);
                }
                barDrawable.draw(canvas);
                canvas.restore();
            }
        }
        // The text is drawn after the bar, so it stays on top.
        super.onDraw(canvas);
    }

    public final void setUsage(long total, long used) {
        Resources resources = getResources();
        // The percentage is used over total with one decimal, and the free value passed to the
        // string is always empty.
        if (total > 0) {
            totalBytes = total;
            usedBytes = used;
            String totalStr = AppUtils4.formatByteSize(2, total, false);
            String usedStr = AppUtils4.formatByteSize(2, used, false);
            String freeStr = "";
            text = resources.getString(2131886627, totalStr,
                    String.format("%s (%.1f%%)", usedStr, Float.valueOf((((float) usedBytes) / totalBytes) * 100.0f)), freeStr);
        } else {
            usedBytes = 0;
            totalBytes = 0;
            text = "";
        }
        this.setText(text);
    }
}
