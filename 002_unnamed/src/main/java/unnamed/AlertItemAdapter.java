/*
 * Supplies list rows from a CharSequence array, putting each string into android.R.id.text1 of
 * layout resource n, and on every row fetch also marks that position checked in listView when
 * params.checkedItems says so.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class AlertItemAdapter extends ArrayAdapter {
    public final AlertParams params;
    public final AlertController$RecycleListView listView;

    public AlertItemAdapter(final AlertParams params, final ContextThemeWrapper context, final int n, final CharSequence[] array, final AlertController$RecycleListView listView) {
        this.params = params;
        this.listView = listView;
        super(context, n, android.R.id.text1, array);
    }

    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        final View view2 = super.getView(n, view, viewGroup);
        final boolean[] checkedItems = this.params.checkedItems;
        // This only ever sets true, so unchecking is left to the list. A null array skips the
        // step, and a checkedItems array shorter than the item count would throw
        // ArrayIndexOutOfBoundsException.
        if (checkedItems != null && checkedItems[n]) {
            this.listView.setItemChecked(n, true);
        }
        return view2;
    }
}
