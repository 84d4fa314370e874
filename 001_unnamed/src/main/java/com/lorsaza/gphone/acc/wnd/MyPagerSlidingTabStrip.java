/*
 * Tab strip for a view pager that takes its colours from the current theme and can ignore touches.
 * The indicator uses the resolved theme colour, the selected tab a Material theme attribute colour
 * and other tabs the text_normal colour. Each change is followed by updateTabStyles so that
 * existing tabs repaint. swipeEnabled is fixed to true in the constructor, so both touch overrides
 * pass events on to the superclass.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.res.ResourcesCompat;

import com.lorsaza.gphone.acc.R;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.google.android.material.color.MaterialColors;

import unnamed.ThemeAttrReader;
import unnamed.ThemeUtils;

public final class MyPagerSlidingTabStrip extends PagerSlidingTabStrip {
    public final boolean swipeEnabled;
    public final int defaultTabColor;

    public MyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = true;

        final Context ctx = getContext();
        defaultTabColor = ThemeUtils.resolveThemeColor(ctx);
        final int gn80 = ctx.getColor(R.color.gn_80_holo);
        setIndicatorColor(defaultTabColor);

        final int[] colorAttrs = ThemeAttrReader.attrBuffer;
        selectedTabTextColor = MaterialColors.getColor(this, 2130969255);
        updateTabStyles();

        // Resolved against the context's theme, so a themed text_normal value applies; tabs
        // repaint on the next call.
        tabTextColor = ResourcesCompat.getColor(ctx.getResources(), R.color.text_normal,
                ctx.getTheme());
        updateTabStyles();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, returns false, so the strip neither intercepts nor handles the
        // touch.
        return (swipeEnabled ? super.onInterceptTouchEvent(ev) : false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return (swipeEnabled ? super.onTouchEvent(ev) : false);
    }
}
