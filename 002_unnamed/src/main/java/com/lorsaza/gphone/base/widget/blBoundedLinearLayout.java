/*
 * A LinearLayout that can cap its measured width and height at values from XML. onMeasure measures
 * once without limits. If either result is over its cap, it measures again with that dimension
 * forced to the cap. A cap of 0 means no limit.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.Styleables;

public class blBoundedLinearLayout extends LinearLayout {

    /**
     * These are pixel sizes read from Styleables.bounded; 0 turns the limit off.
     */
    public int maxWidth;
    public int maxHeight;

    public blBoundedLinearLayout(final Context context) {
        super(context);
        loadAttributes(null);
    }

    public blBoundedLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        // The first pass measures the natural size, which is then compared with the caps.
        super.onMeasure(widthSpec, heightSpec);

        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();
        int newWidthSpec = widthSpec;
        boolean needMeasure = false;

        // Example: maxWidth 300 and a natural width of 450 give an EXACTLY 300 width spec, while
        // the height spec is left unchanged.
        if (maxWidth > 0 && maxWidth < measuredWidth) {
            needMeasure = true;
            newWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        }
        int newHeightSpec = heightSpec;
        if (maxHeight > 0 && maxHeight < measuredHeight) {
            needMeasure = true;
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        if (needMeasure) {
            // The second pass runs only when a cap was exceeded, so unbounded layouts measure just
            // once.
            super.onMeasure(newWidthSpec, newHeightSpec);
        }
    }

    public final void loadAttributes(final AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().
                    obtainStyledAttributes(attrs, Styleables.bounded);
            // In this styleable, index 1 is the width and index 0 is the height.
            maxWidth = styledAttributes.getDimensionPixelSize(1, 0);
            maxHeight = styledAttributes.getDimensionPixelSize(0, 0);
            styledAttributes.recycle();
        } else {
            maxWidth = 0;
            maxHeight = 0;
        }
    }
}
