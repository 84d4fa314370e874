package com.lorsaza.gphone.base.gab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text view that shrinks its text to fit its bounds, from the size it was given down to a
 * minimum text size (in pixels) set with setMinTextSize.
 */
public class blAutoResizeTextView extends AppCompatTextView {
    public blAutoResizeTextView(Context context) {
        super(context);
    }

    public blAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public blAutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinTextSize(float minTextSize) {
        int min = Math.max(1, (int) minTextSize);
        int max = (int) getTextSize();
        // A text given no larger than the minimum has nothing to shrink (and the platform refuses
        // a range whose maximum is not above its minimum).
        if (max > min) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min, max, 1, TypedValue.COMPLEX_UNIT_PX);
        }
    }
}
