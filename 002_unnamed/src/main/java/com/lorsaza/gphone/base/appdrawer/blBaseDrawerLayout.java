/*
 * A DrawerLayout that ignores touches while it is disabled and swallows any Throwable thrown
 * during drawing or touch handling. A drawing failure is reported through
 * BaseApplication.AppHolder and returns false. Touch failures are dropped without being reported.
 */
package com.lorsaza.gphone.base.appdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.BaseApplication;
import androidx.drawerlayout.widget.DrawerLayout;

public class blBaseDrawerLayout extends DrawerLayout {
	public boolean touchEnabled;

	public blBaseDrawerLayout(Context context) {
		super(context, null);
        // Both constructors enable the view, so touch works from the start.
        setEnabled(true);
	}
	
	public blBaseDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabled(true);
	}
	
	@Override
	public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
		try
		{
			return super.drawChild(canvas, child, drawingTime);
		} catch (Throwable t) {
			BaseApplication.AppHolder.getInstance().reportException(t);
		}
		return false;
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (touchEnabled) {
			try
			{
				super.onTouchEvent(event);
				// Returns true whenever the base call completes, whatever it returned, so an
				// enabled layout consumes every event.
				return true;
			} catch (Throwable e) {
			}
		}
		// Reached when the layout is disabled or the base call threw.
		return false;
	}
	
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		boolean ret = false;
		if (touchEnabled) {
			try
			{
				ret = super.onInterceptTouchEvent(event);
			} catch (Throwable e) {
			}
		}
		return ret;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// The touch flag follows every change to the enabled state.
		touchEnabled = enabled;
		super.setEnabled(enabled);
	}
}
