/*
 * Handles a list item click in an alert dialog. It passes the dialog and position to the builder's
 * item listener, then dismisses the dialog unless the list is checkable.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams builder;
    public final AlertDialogController holder;

    public DialogItemClickListener(AlertParams builder, AlertDialogController holder) {
        this.builder = builder;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemClickListener must be non-null, or the click throws NullPointerException.
        DialogInterface.OnClickListener listener = this.builder.itemClickListener;
        listener.onClick(this.holder.dialog, position);
        // Checkable lists stay open after a click; other lists close.
        if (!this.builder.checkable) {
            this.holder.dialog.dismiss();
        }

    }
}
