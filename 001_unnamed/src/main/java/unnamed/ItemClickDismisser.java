/*
 * Click listener for a dialog's list that reads the String id at the clicked position and closes
 * the dialog only when the owner's onDismissed accepts that id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public final class ItemClickDismisser implements AdapterView.OnItemClickListener {
    public final ListOwner owner;
    public final List items;
    public final AlertDialog dialog;

    public ItemClickDismisser(ListOwner owner, List items, AlertDialog dialog) {
        this.owner = owner;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Positions outside the list, such as a negative one, are ignored and leave the dialog
        // open.
        if (pos < 0 || pos >= items.size()) {
            return;
        }
        // The list must hold Strings, or this cast fails.
        String appId = (String) items.get(pos);
        if (owner.onDismissed(appId)) {
            dialog.dismiss();
        }
    }
}
