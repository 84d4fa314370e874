package unnamed;

import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the per-app size chart's progress bar while its history loads (true) and hides it (GONE)
 * otherwise.
 */
public final class ProgressToggle implements Function1 {
    public final SizeHistoryFragment2 fragment;

    public ProgressToggle(SizeHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        boolean show = (Boolean) value;
        ((ProgressBar) fragment.vProgress.getValue(fragment, SizeHistoryFragment2.viewDelegates[7])).setVisibility(show ? 0 : 8);
        return Unit.INSTANCE;
    }
}
