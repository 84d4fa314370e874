/*
 * ViewPager whose touch handling can be switched off by pagingEnabled, which the constructor fixes
 * at true.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public final boolean pagingEnabled;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            // An IllegalArgumentException from the base intercept is treated as not intercepting
            // instead of crashing.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }

        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return (pagingEnabled ? super.onTouchEvent(ev) : false);
    }
}
