/*
 * ArrayAdapter whose item id is simply the item's position and which reports stable ids.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableArrayAdapter extends ArrayAdapter {
    @Override
    public final long getItemId(int position) {
        // Ids follow positions, not items, so inserting or removing an item shifts the ids of
        // every later item.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public StableArrayAdapter(Context context, int resource, int
            textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
