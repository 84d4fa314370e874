package com.lorsaza.gphone.acc.SizeHistory;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;

import unnamed.DateHelper;

/**
 * The device size chart's focus listener: records the focused time in the view model, and shows the
 * date and the size of each series at the chart row nearest to it (total, free, used, cache, data,
 * code, in the series colors). Without pro and without the rewarded unlock, sizes older than a day
 * stay hidden.
 */
public final class RangeListener implements ChartView.RangeListener {
    public final DeviceSizeHistoryFragment host;

    public RangeListener(DeviceSizeHistoryFragment host) {
        this.host = host;
    }

    @Override
    public final void onDragging() {
        host.updateHideProOnlyButton();
    }

    @Override
    public final void onFocusChanged(long time) {
        host.getViewModel().startTimeLiveData.setValue(time);
        ChartView chart = host.getChartView();
        // While a touch is in progress (state 1) the labels keep their text.
        if (chart.touchState != 1) {
            var props = DeviceSizeHistoryFragment.viewProperties;
            TextView total = (TextView) host.totalSizeText.getView(host, props[1]);
            TextView free = (TextView) host.freeSizeText.getView(host, props[2]);
            TextView used = (TextView) host.usedSizeText.getView(host, props[3]);
            TextView cache = (TextView) host.cacheSizeText.getView(host, props[4]);
            TextView data = (TextView) host.dataSizeText.getView(host, props[5]);
            TextView code = (TextView) host.codeSizeText.getView(host, props[6]);
            TextView[] labels = {total, free, used, cache, data, code};
            for (TextView tv : labels) {
                tv.setVisibility(View.GONE);
            }
            ChartGridLayer layer = host.pendingUpdate;
            // 0 means no chart data or no row near the time; the labels then stay hidden.
            long nearestTime = layer != null ? layer.roundToBucket(time) : 0L;
            if (nearestTime != 0L) {
                var ctx = host.requireContext();
                ChartView.RangeInfo ri = chart.collectInfo(nearestTime);
                ((TextView) host.dateText.getView(host, props[0])).setText(DateHelper.formatRelativeDate(ctx, ri.time) + ", "
                        + DateUtils.formatDateTime(ctx, ri.time, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME));
                boolean isPro = CoreApp.Companion.getInstance().isDebugMode();
                boolean unlocked = Boolean.TRUE.equals(host.getViewModel().emptyFlag.getValue());
                // 86400000 ms is 24 hours.
                if (isPro || unlocked || ri.time >= System.currentTimeMillis() - 86400000L) {
                    showSize(total, R.string.chart_last_label, ri.totalSize, ri.totalColor);
                    showSize(free, R.string.history_free_label, ri.freeSize, ri.freeColor);
                    showSize(used, R.string.history_used_label, ri.usedSize, ri.usedColor);
                    showSize(cache, R.string.chart_focus_label, ri.cacheSize, ri.cacheColor);
                    showSize(data, R.string.chart_start_label, ri.dataSize, ri.dataColor);
                    showSize(code, R.string.chart_end_label, ri.codeSize, ri.codeColor);
                }
            }
        }
        host.updateHideProOnlyButton();
    }

    // A series without a sample (-1) keeps its label hidden.
    private void showSize(TextView tv, int labelRes, long size, int color) {
        if (size >= 0) {
            tv.setText(DeviceSizeHistoryFragment.formatSizeLabel(tv.getContext(), labelRes, size));
            tv.setTextColor(color);
            tv.setVisibility(View.VISIBLE);
        }
    }
}
