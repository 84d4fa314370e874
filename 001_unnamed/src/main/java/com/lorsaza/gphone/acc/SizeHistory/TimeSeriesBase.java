package com.lorsaza.gphone.acc.SizeHistory;

import android.graphics.Rect;

import java.util.ArrayList;

public abstract class TimeSeriesBase extends ChartView.ChartLayer {
    public ArrayList<Long> timestamps;
    public Rect bounds;
    public int count;      // number of data points
    public int firstIndex; // index of first visible point in timestamps
    public int lastIndex;  // index of last visible point in timestamps

    @Override
    public final boolean getTimeSpan(long[] span) {
        var times = timestamps;
        // Uses count, not timestamps.size(), as the number of valid points.
        var empty = count <= 0;
        if (empty) {
            // With no data, both ends are the current time and false is returned.
            span[0] = span[1] = System.currentTimeMillis();
        } else {
            // Assumes ascending order, so the first and last points bound the span.
            span[0] = times.get(0);
            span[1] = times.get(count - 1);
        }
        return !empty;
    }
}
