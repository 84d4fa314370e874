/*
 * A RecyclerView that holds one pending adapter position. When the window regains focus, it
 * notifies a change for that single item and then clears the position.
 */
package com.lorsaza.gphone.acc.misc.NaiveAd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseAdapter2;

public final class NativeTriggerAdsRecyclerView extends RecyclerView {

	/**
	 * -1 means nothing is pending. Any value of 0 or more is notified once, on the next focus
	 * gain, and is reset even when no adapter is set.
	 */
	public int pendingPosition = -1;

	public NativeTriggerAdsRecyclerView(final Context context) {
		super(context);
	}

	public NativeTriggerAdsRecyclerView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public final void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus || pendingPosition < 0) {
			return;
		}
		final BaseAdapter2 adapter = (BaseAdapter2) getAdapter();
		if (adapter != null) {
			adapter.observable.notifyItemRangeChanged(pendingPosition, 1, null);
		}
		pendingPosition = -1;
	}
}
