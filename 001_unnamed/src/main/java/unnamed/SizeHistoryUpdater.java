/*
 * Applies a time value to the size history view. apply casts the value to Long and limits it with
 * SizeHistoryFragment.limitRecentTime against the history view model's current sizeHistory value.
 * It passes the result to the fragment's SizeHistoryAppsViewModel through setTime and returns
 * Unit.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;
import kotlin.Unit;

public final class SizeHistoryUpdater implements Transform {
    public final SizeHistoryFragment historyOwner;

    public SizeHistoryUpdater(SizeHistoryFragment historyOwner) {
        this.historyOwner = historyOwner;
    }

    @Override
    public final Object apply(Object value) {
        Long time = (Long) value;
        SizeHistoryFragment.Companion companion = SizeHistoryFragment.Companion;
        SizeHistoryFragment owner = this.historyOwner;
        SizeHistoryAppsViewModel viewModel = (SizeHistoryAppsViewModel) owner
                .sizeViewModel.getValue();
        viewModel.setTime(SizeHistoryFragment.limitRecentTime(time,
                owner.getHistoryVm().sizeHistory.getValue()));
        return Unit.INSTANCE;
    }
}
