/*
 * A scheduled job that acts on a ChartView, doing nothing once the view has no window token. Kind
 * 0 passes the chart's position to its current config, if there is one, and any other kind asks
 * the view for a new layout.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;

public final class ChartUpdateTask extends ScheduledJob {
    public final byte kind;
    public final ChartView chartView;

    public ChartUpdateTask(ChartView chartView, byte b) {
        super();
        this.kind = b;
        this.chartView = chartView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (chartView.getWindowToken() == null) {
                    return;
                }
                final int i = ChartView.defaultValue;
                final ChartConfig config = chartView.currentConfig;
                // Without a current config, kind 0 does nothing.
                if (config != null) {
                    config.onPosition(chartView.position);
                    return;
                }
                return;
            default:
                if (chartView.getWindowToken() == null) {
                    return;
                }
                chartView.requestLayout();
                return;
        }
    }
}
