/*
 * Supplier that builds a new HistoryAdapter, an inner class of the fragment, over the fragment's
 * current items on each invoke call.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment;

public final class SizeHistoryProvider implements Supplier {

    public final SizeHistoryFragment owner;

    public SizeHistoryProvider(SizeHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SizeHistoryFragment fragment = this.owner;
        return fragment.new HistoryAdapter(fragment.getItems());
    }
}
