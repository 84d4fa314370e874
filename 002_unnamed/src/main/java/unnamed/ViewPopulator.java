/*
 * Callback that fills a list item view for a given position from an AdResult.
 */
package unnamed;

import android.view.View;

public interface ViewPopulator {
    void Populate(int position, View convertView, AdResult adResult);
}
