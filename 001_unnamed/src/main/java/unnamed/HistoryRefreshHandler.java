/*
 * A one-argument callback that ignores its argument, asks the owning AppSizeHistoryFragment to
 * update its button visibility, and returns Unit.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryRefreshHandler implements Function1 {
    public final AppSizeHistoryFragment owner;

    public HistoryRefreshHandler(AppSizeHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSizeHistoryFragment.Companion companion = AppSizeHistoryFragment.Companion;
        this.owner.updateButtonVisibility();
        return Unit.INSTANCE;
    }
}
