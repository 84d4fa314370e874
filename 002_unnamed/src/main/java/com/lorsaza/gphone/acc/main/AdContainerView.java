/*
 * A relative layout that records one tracking event each time a touch starts inside it, without
 * consuming the touch. The event path is the configured track path plus a label derived from a
 * numeric ID taken from its children. Nothing is recorded until setTrackPath supplies a non-null
 * path.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.a.a_2;
import com.a.b.c;

public class AdContainerView extends RelativeLayout {
	private static final String TAG = AdContainerView.class.getSimpleName();
	private String trackPath;
	
	public AdContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setTrackPath(String trackPath) {
		this.trackPath = trackPath;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is counted, so one tap gives one event; returning super's result leaves
		// touch delivery to the children unchanged.
		if ((null != trackPath) && (MotionEvent.ACTION_DOWN == ev.getAction())) {
			String tmp = getAdNetworkName();
			// Example: track path "/Ad/About" with an unlisted ID 42 gives "/Ad/About/42".
			String path = (null == tmp) ? trackPath : trackPath + "/" + tmp;
			Analytics.getInstance().track(path);
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Returns field b of the first child that is an a_2 with a non-null g, skipping children that
	 * fail either check; -1 means no child qualified.
	 */
	public final int getAdNetworkId() {
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = getChildAt(i);
			if ((null == child) || !(child instanceof a_2)) continue;
			c adInfo = ((a_2) child).g;
			if (null == adInfo) continue;
			return adInfo.b;
		}
		return -1;
	}
	
	private String getAdNetworkName() {
		String rval;
		int networkId = getAdNetworkId();
		
		// -1 maps to a fixed label and each listed ID maps to a fixed uppercase name; any other ID
		// becomes its decimal text, so 42 becomes "42".
		if (-1 == networkId) rval = "1TAPCLEANER";
		else {
			switch (networkId) {
			case 7:
				rval = "GREYSTRIP";
				break;

			case 16:
				rval = "GENERIC";
				break;

			case 1:
				rval = "ADMOB";
				break;

			case 20:
				rval = "ZESTADZ";
				break;
				
			case 2:
				rval = "JUMPTAP";
				break;

			case 12:
				rval = "MDOTM";
				break;

			case 8:
				rval = "QUATTRO";
				break;

			case 11:
				rval = "MOBCLIX";
				break;

			case 10:
				rval = "ADWHIRL";
				break;

			case 9:
				rval = "CUSTOM";
				break;

			case 14:
				rval = "ADSENSE";
				break;

			case 15:
				rval = "DOUBLECLICK";
				break;

			case 13:
				rval = "4THSCREEN";
				break;

			case 3:
				rval = "VIDEOEGG";
				break;

			case 4:
				rval = "MEDIALETS";
				break;
				
			case 5:
				rval = "LIVERAIL";
				break;
				
			case 6:
				rval = "MILLENNIAL";
				break;
				
			case 17:
				rval = "EVENT";
				break;
				
			default:
				rval = Integer.toString(networkId);
				break;
			}
		}
		return rval;
	}
}
