/*
 * Adapter that plugs an ArrayAdapter into code expecting an ItemSpinnerAdapter; drop-down rows are
 * built exactly as ArrayAdapter builds them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public final class DropDownAdapter extends ArrayAdapter implements ItemSpinnerAdapter {

    public DropDownAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Overridden only to make the method final; the row view comes unchanged from ArrayAdapter.
     */
    @Override // android.widget.ArrayAdapter
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }
}
