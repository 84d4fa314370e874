/*
 * A RecyclerView that holds at most one row index and refreshes that row the next time its window
 * gains focus.
 */
package com.lorsaza.gphone.acc.misc.NaiveAd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

// Defers the adapter update for a pending position until the window has focus again
public final class NativeTriggerAdsRecyclerView extends RecyclerView {

    /**
     * A value of -1 means nothing is pending. Callers store a row index here, so if several are
     * set before focus returns, only the last one is refreshed.
     */
    public int pendingPosition = -1;

    public NativeTriggerAdsRecyclerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus keeps the index. Only a focus gain with an index of 0 or more consumes it.
        if (hasWindowFocus && pendingPosition >= 0) {
            final RecyclerView.Adapter adapter = getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(pendingPosition);
            }
            // This is reset even when no adapter is attached, so the same index is not applied
            // again on a later focus gain.
            pendingPosition = -1;
        }
    }

}
