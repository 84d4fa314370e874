package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;

import kotlin.Unit;

/**
 * Shows the device size chart's progress bar while its history loads (true) and hides it (GONE)
 * otherwise. kind is the tag the chart passes with it.
 */
public final class ProgressUpdater implements Transform {
    public final int kind;
    public final DeviceSizeHistoryFragment fragment;

    public ProgressUpdater(int kind, DeviceSizeHistoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object value) {
        boolean show = (Boolean) value;
        ((ProgressBar) fragment.progressBar.getView(fragment, DeviceSizeHistoryFragment.viewProperties[9])).setVisibility(show ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
