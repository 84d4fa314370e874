/*
 * Callback that fills a view for a given list position from an item.
 */
package unnamed;

import android.view.View;

public interface ViewPopulator {
    void Populate(int position, View view, ItemSource item);
}
