package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryRefreshHandler implements Function1 {
    public final SizeHistoryFragment2 owner;

    public HistoryRefreshHandler(SizeHistoryFragment2 sizeHistoryFragment2) {
        this.owner = sizeHistoryFragment2;
    }

    /**
     * The argument is ignored; each call only refreshes the owner's button visibility and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        SizeHistoryFragment2.Companion companion = SizeHistoryFragment2.Companion;
        this.owner.updateButtonVisibility();
        return Unit.INSTANCE;
    }
}
