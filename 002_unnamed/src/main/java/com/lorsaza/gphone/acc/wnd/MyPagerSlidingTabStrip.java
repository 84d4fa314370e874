/*
 * Extends the sliding tab strip so that touch can be switched off and its colors come from remote
 * config and the current theme. Both constructors run initView, which turns touch on and sets the
 * indicator color and the 魙 and 襺 colors.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorsaza.gphone.acc.R;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;

import unnamed.AttrColors;
import unnamed.DarkThemeCheck;
import unnamed.RemoteConfig;
import unnamed.ThemeAttrs;

public final class MyPagerSlidingTabStrip extends PagerSlidingTabStrip {
    public int indicatorColor;
    public boolean touchEnabled;

    public MyPagerSlidingTabStrip(final Context context) {
        super(context, null);
        initView();
    }

    public MyPagerSlidingTabStrip(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Touch events are only intercepted while touch is enabled.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // The && short-circuits, so when touchEnabled is false the parent is never asked and the
        // event is not intercepted.
        return touchEnabled && super.onInterceptTouchEvent(ev);

    }

    /**
     * Touch handler; ignores all touches while touch is disabled.
     *
     * @param ev - the {@link MotionEvent} instance, containing touch instance data.
     * @return *true* if the event was handled, *false* otherwise
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // With touch disabled, super never sees the event and it is reported as unhandled, so taps
        // and drags on the strip do nothing.
        return touchEnabled && super.onTouchEvent(ev);
    }

    public void initView() {
        touchEnabled = true;
        final Context context = getContext();
        // The accent color from RemoteConfig is stored in indicatorColor and also applied as the
        // strip's indicator color.
        indicatorColor = RemoteConfig.getAccentColor(context);
        context.getColor(R.color.app_dark);
        setIndicatorColor(indicatorColor);
        final int[] attrs = ThemeAttrs.attrs;
        魙 = AttrColors.resolve(context, 2130969265);
        顴();
        襺 = DarkThemeCheck.resolveColor(context, R.color.tab_text_light);
        顴();
    }
}
