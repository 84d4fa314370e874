package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the per-app size chart's progress bar while its history loads (true) and hides it (GONE)
 * otherwise.
 */
public final class ProgressToggle implements Function1 {
    public final AppSizeHistoryFragment fragment;

    public ProgressToggle(AppSizeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        boolean show = (Boolean) value;
        ((ProgressBar) fragment.vProgress.getValue(fragment, AppSizeHistoryFragment.viewDelegates[7])).setVisibility(show ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
