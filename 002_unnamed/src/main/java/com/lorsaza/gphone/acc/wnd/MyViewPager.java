/*
 * A ViewPager whose touch handling is gated by pagingEnabled. The field is final and both
 * constructors set it to true, so the gate always passes.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public final boolean pagingEnabled;

    public MyViewPager(final Context context) {
        this(context, null);
    }

    public MyViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    /**
     * Intercepts touch events only while paging is enabled.
     *
     * @param event - the *MotionEvent* instance which causes this method to be triggered
     * @return *true* when the swipe/touch event is intercepted, *false* otherwise
     */
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        if (pagingEnabled) {
            try {
                // super can throw IllegalArgumentException while intercepting. It is caught and
                // the event is treated as not intercepted, so that gesture is dropped instead of
                // crashing the app.
                return super.onInterceptTouchEvent(event);
            } catch (final IllegalArgumentException ignored) {
                // ignore but not crash
                return false;
            }
        }

        return false;
    }

    /**
     * Handles touch events only while paging is enabled.
     *
     * @param event - the *MotionEvent* instance which causes this method to be triggered
     * @return *true* when the swipe/touch event is handled, *false* otherwise
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (pagingEnabled) {
            // Unlike interception, exceptions thrown by super here are not caught.
            return super.onTouchEvent(event);
        }

        return false;
    }
}
