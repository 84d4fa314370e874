/*
 * A TransitionActivity whose creation runs the base onCreate first and then setupContent, always
 * in that order.
 */
package com.lorsaza.gphone.acc.misc.NaiveAd;

import android.os.Bundle;

import unnamed.TransitionActivity;

public class NativeAdDlgWnd extends TransitionActivity {
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setupContent();
	}
}
