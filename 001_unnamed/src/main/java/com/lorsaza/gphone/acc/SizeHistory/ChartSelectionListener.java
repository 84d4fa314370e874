/*
 * Keeps the size-history screen in step with the chart. Dragging refreshes button visibility, and
 * each focus change records the time in the history model before rewriting the date and size
 * labels. The size labels are first hidden, then shown again only for sizes the chart reports at
 * the nearest sample, each tinted in its series color.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import unnamed.DateHelper;

public final class ChartSelectionListener implements ChartView.RangeListener {
    /**
     * Fragment whose views and models every callback reads and writes.
     */
    public final AppSizeHistoryFragment host;

    public ChartSelectionListener(AppSizeHistoryFragment host) {
        this.host = host;
    }

    @Override
    public final void onDragging() {
        host.updateButtonVisibility();
    }

    @Override
    public final void onFocusChanged(long time) {
        var tvCodeSize = host.tvCodeSize;
        var tvDataSize = host.tvDataSize;
        var tvCacheSize = host.tvCacheSize;
        var tvTotalSize = host.tvTotalSize;
        var tvDate = host.tvDate;
        // The focus time is stored even when touchState is 1 and the labels are left untouched.
        host.getHistoryModel().getM_lastTime().setValue(time);
        ChartView.RangeInfo ri = null;
        var ctx = host.getContext();
        var st = host.getChartView().touchState;
        // Labels are rebuilt only when touchState is not 1; otherwise they keep their current text
        // and visibility.
        if (st != 1) {
            var delegates = AppSizeHistoryFragment.viewDelegates;
            ((TextView)tvTotalSize.getView(host, delegates[1])).setVisibility(View.GONE);
            ((TextView)tvCacheSize.getView(host, delegates[2])).setVisibility(View.GONE);
            ((TextView)tvDataSize.getView(host, delegates[3])).setVisibility(View.GONE);
            ((TextView)tvCodeSize.getView(host, delegates[4])).setVisibility(View.GONE);
            var chartTask = host.chartTask;
            // Zero means there is no chartTask or no nearby sample; the size labels then stay
            // hidden and the date keeps its old text.
            var nearestTime = (null != chartTask) ? chartTask.findNearestTime(time) : 0;
            if (0 != nearestTime) {
                ri = host.getChartView().collectInfo(nearestTime);
                var dateText = DateHelper.formatRelativeDate(ctx, ri.time) + ", " +
                        DateUtils.formatDateTime(ctx, ri.time, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME);
                ((TextView)tvDate.getView(host, delegates[0])).setText(dateText);
                // 86400000 ms is 24 hours. Debug mode (hideNow) or unlimited history skips this check.
                var chartView = host.getChartView();
                // With limited history, sizes are only shown for the last day.
                if (!chartView.showToday || chartView.hideNow
                        || (ri.time >= System.currentTimeMillis() - 86400000L)) {
                    // Each label reappears only for a non-negative size, so series without a value
                    // stay hidden after the reset above.
                    var tv = (TextView)tvTotalSize.getView(host, delegates[1]);
                    if (ri.totalSize >= 0) {
                        tv.setText(AppSizeHistoryFragment.formatSizeLabel(ctx, 2131886908, ri.totalSize));
                        tv.setTextColor(ri.totalColor);
                        tv.setVisibility(View.VISIBLE);
                    }
                    tv = (TextView)tvCacheSize.getView(host, delegates[2]);
                    if (ri.cacheSize >= 0) {
                        tv.setText(AppSizeHistoryFragment.formatSizeLabel(ctx, 2131886326, ri.cacheSize));
                        tv.setTextColor(ri.cacheColor);
                        tv.setVisibility(View.VISIBLE);
                    }
                    tv = (TextView)tvDataSize.getView(host, delegates[3]);
                    if (ri.dataSize >= 0) {
                        tv.setText(AppSizeHistoryFragment.formatSizeLabel(ctx, 2131886386, ri.dataSize));
                        tv.setTextColor(ri.dataColor);
                        tv.setVisibility(View.VISIBLE);
                    }
                    tv = (TextView)tvCodeSize.getView(host, delegates[4]);
                    if (ri.codeSize >= 0) {
                        tv.setText(AppSizeHistoryFragment.formatSizeLabel(ctx, 2131886361, ri.codeSize));
                        tv.setTextColor(ri.codeColor);
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs on every focus change, whichever branch was taken.
        host.updateButtonVisibility();
    }
}
