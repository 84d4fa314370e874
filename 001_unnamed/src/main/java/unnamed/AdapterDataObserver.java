/*
 * Forwards change and invalidation callbacks from an observed data set to the wrapped BaseAdapter,
 * so the adapter's own observers refresh too.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

public final class AdapterDataObserver extends DataSetObserver {
    public final BaseAdapter adapter;

    public AdapterDataObserver(BaseAdapter adapter) {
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
