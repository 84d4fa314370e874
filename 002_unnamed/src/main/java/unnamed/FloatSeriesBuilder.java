/*
 * Collects chart points into a fresh ChartSeries keyed by timestamp, with a default duration
 * starting at 300.
 */
package unnamed;

public final class FloatSeriesBuilder {

    public final ChartSeries series;
    public short defaultDuration;

    public FloatSeriesBuilder() {
        ChartSeries seriesValue = ChartDefaults.DEFAULT_SERIES;
        this.series = new ChartSeries();
        this.defaultDuration = (short) 300;
    }

    public final DataPoint addPoint(Float value, int timestamp) {
        // Each point pairs the value with the shared default rounding and is also returned to the
        // caller.
        DataPoint point = new DataPoint(value, PaletteDefaults.DEFAULT_ROUNDING);
        series.put(timestamp, point);
        return point;
    }
}
