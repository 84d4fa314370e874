/*
 * A plain View painted with a translucent theme color. Its measure forces its thickness to 1dp
 * unless the parent gives that axis an exact size.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ColorUtils3;
import unnamed.DisplayPermissionUtils;
import unnamed.Styleables;

/**
 * One-dp divider line; horizontal when orientation is 0, vertical otherwise.
 */
public final class blDividerView extends View {
    /**
     * Read from Styleables.divider index 0; it stays 0, which is horizontal, when there are no
     * attributes or with the one-argument constructor.
     */
    public int orientation;

    @SuppressWarnings("unused")
    public blDividerView(Context context) {
        super(context);
        if (isInEditMode()) {
            DisplayPermissionUtils.initDensity(getContext());
        }
        // The color comes from a resource, and ColorUtils3.withAlpha applies alpha 104 to it.
        setBackgroundColor(ColorUtils3.withAlpha(getContext().getColor(2131099846), 104));
    }
    @SuppressWarnings("unused")
    public blDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview, the density is set up so that dpToPxRounded in onMeasure
        // gives a real size.
        if (isInEditMode()) {
            DisplayPermissionUtils.initDensity(getContext());
        }
        setBackgroundColor(ColorUtils3.withAlpha(getContext().getColor(2131099846), 104));
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, Styleables.divider);
            orientation = styledAttributes.getInt(0, 0);
            styledAttributes.recycle();
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == 0) {
            // For a horizontal divider, an exact height from the parent is kept; otherwise the
            // height becomes 1dp rounded. That is 3 pixels on a screen with density 3.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY ?
                            MeasureSpec.makeMeasureSpec(DisplayPermissionUtils.dpToPxRounded(1),
                                    MeasureSpec.EXACTLY) :
                            heightMeasureSpec
            );
        } else {
            // For a vertical divider, the same rule applies to the width, and the height spec
            // passes through unchanged.
            super.onMeasure(MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ?
                            MeasureSpec.makeMeasureSpec(DisplayPermissionUtils.dpToPxRounded(1),
                                    MeasureSpec.EXACTLY) :
                            widthMeasureSpec,
                    heightMeasureSpec
            );
        }
    }
}
