/*
 * Supplier that builds a new SizeHistoryHelper for the captured SizeHistoryFragment each time
 * invoke is called.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;

public final class HistoryFactory implements Supplier {
    public final SizeHistoryFragment history;

    public HistoryFactory(SizeHistoryFragment history) {
        this.history = history;
    }

    @Override
    public final Object invoke() {
        return new SizeHistoryHelper(history);
    }
}
