package unnamed;

import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment3;

import kotlin.Unit;

/**
 * Shows the device size chart's progress bar while its history loads (true) and hides it (GONE)
 * otherwise. kind is the tag the chart passes with it.
 */
public final class ProgressUpdater implements Transform {
    public final int kind;
    public final SizeHistoryFragment3 fragment;

    public ProgressUpdater(int kind, SizeHistoryFragment3 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object value) {
        boolean show = (Boolean) value;
        ((ProgressBar) fragment.progressBar.getView(fragment, SizeHistoryFragment3.viewProperties[9])).setVisibility(show ? 0 : 8);
        return Unit.INSTANCE;
    }
}
