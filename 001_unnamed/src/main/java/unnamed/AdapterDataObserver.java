package unnamed;

import android.database.DataSetObserver;

/**
 * Forwards data-set change and invalidation notifications to the wrapped adapter.
 */
public final class AdapterDataObserver extends DataSetObserver {
    public final ObservableAdapter adapter;

    public AdapterDataObserver(ObservableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetInvalidated();
    }
}
