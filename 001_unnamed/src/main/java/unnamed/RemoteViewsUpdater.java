package unnamed;

import android.view.ViewGroup;

/**
 * Callbacks to clear a view, update it from an item (optionally with a payload), and attach it to
 * a parent.
 */
public interface RemoteViewsUpdater {
    void clear();

    void update(ItemModel item);

    void updateWith(ItemModel item, ItemPayload payload);

    void attach(ViewGroup viewGroup);
}
