/*
 * Hands the stored list to the owner's listHandler.submitItems when the dialog reports a click,
 * whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ListOwner owner;
    public final List items;

    public ConfirmDeleteListener(ListOwner listOwner, List itemList) {
        this.owner = listOwner;
        this.items = itemList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button press submits the same list.
        this.owner.listHandler.submitItems(this.items);
    }
}
