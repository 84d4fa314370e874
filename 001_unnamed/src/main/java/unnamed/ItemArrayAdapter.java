package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Array adapter of the group spinners, showing each item's text in the given row layout.
 */
public final class ItemArrayAdapter<T> extends ArrayAdapter<T> {
    public ItemArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
