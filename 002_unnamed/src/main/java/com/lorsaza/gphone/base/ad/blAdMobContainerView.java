package com.lorsaza.gphone.base.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ScreenAnalytics;
import unnamed.ScreenUtils;

public final class blAdMobContainerView extends RelativeLayout { 
    /** The ad slot's tag (the window's cache key) while an ad list is shown in it. */
    public String adUnitId;
    /** The tracker kept as the slot's request info. */
    public ScreenAnalytics requestInfo;


    public blAdMobContainerView(Context context, AttributeSet attrs) { 
        super(context, attrs); 
    } 

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
    	// Any Throwable from the normal measure pass is swallowed, so layout goes on with fallback
    	// dimensions.
    	try { 
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
    	} catch (Throwable t) { 
    		// Fall back to the given width and a height capped at 50 dp.
    		int width = MeasureSpec.getSize(widthMeasureSpec);
    		int height = MeasureSpec.getSize(heightMeasureSpec);
    		int maxHeight = ScreenUtils.dpToPx(50);
    		// If maxHeight is 150 px, a 400 px spec gives 150 and a 100 px spec stays 100.
    		setMeasuredDimension(width, height > maxHeight ? maxHeight : height); 
    	} 
    } 
}
