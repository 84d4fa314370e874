/*
 * Serves two roles, chosen by the constructor. As a ListPopupControl it shows an
 * AppCompatSpinner's items in a single-choice AlertDialog2 and applies the clicked position to the
 * spinner. In its locale form it passes the chosen Locale and string to a StringArrayAdapter.
 * setAdapter and setTitle must come before setSize, which builds and shows the dialog; dismiss and
 * isShowing then act on that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.Locale;

public final class DialogPopupHelper implements ListPopupControl, DialogInterface.OnClickListener {
    /**
     * 0 means the spinner form and 1 the locale form; onClick branches on this value.
     */
    public final byte kind;
    public final Object owner;
    public Object dialog;
    public Object adapter;
    public Object label;

    public DialogPopupHelper(androidx.appcompat.widget.AppCompatSpinner owner) {
        kind = 0;
        this.owner = owner;
    }

    /**
     * In this form the shared fields hold other things: dialog holds the Context, adapter the
     * Locale array and label the strings, all indexed in step by the clicked position.
     */
    public DialogPopupHelper(StringArrayAdapter owner, Context context, Locale[] locales, String[] ss) {
        kind = 1;
        this.owner = owner;
        this.dialog = context;
        adapter = locales;
        label = ss;
    }

    @Override
    public final void dismiss() {
        Dialog2 dialog = (AlertDialog2) this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes isShowing return false and lets setSize build a fresh
            // dialog next time.
            this.dialog = null;
        }
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        int unused = -266855845 + 2086;
        byte kindValue = kind;
        Object target = owner;
        switch (kindValue) {
            case 0:
                {
                    AdapterView view = (androidx.appcompat.widget.AppCompatSpinner) target;
                    // The selection is set first, performItemClick fires only when an item-click
                    // listener exists, and the dismiss that follows also clears the dialog
                    // reference.
                    view.setSelection(which);
                    if (view.getOnItemClickListener() != null) {
                        view.performItemClick(null, which, ((ItemAdapter) adapter).getItemId(which));
                    }
                    dismiss();
                    return;
                }
            default:
                // The dialog is dismissed before the choice is applied; which indexes both arrays,
                // so each must be at least as long as the list shown.
                di.dismiss();
                ((StringArrayAdapter) target).select((Context) dialog, ((Locale[]) adapter)[which], ((String[]) label)[which]);
                return;
        }
    }

    @Override
    public final CharSequence getTitle() {
        return (CharSequence) label;
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = (AlertDialog2) this.dialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Offsets, background, width, height and selection do not apply to the dialog form, so they
     * are ignored or report zero or null.
     */
    @Override
    public final void setHorizontalOffset(int offset) {}

    @Override
    public final void setTitle(CharSequence sequence) {
        label = sequence;
    }

    @Override
    public final void setBackground(Drawable drawable) {}

    @Override
    public final void setAdapter(ListAdapter adapter) {
        this.adapter = (ItemAdapter) adapter;
    }

    @Override
    public final void setSize(int direction, int alignment) {
        androidx.appcompat.widget.AppCompatSpinner spinner = (androidx.appcompat.widget.AppCompatSpinner) owner;
        // Without an adapter, no dialog is built or shown.
        if ((ItemAdapter) adapter == null) {
            return;
        }
        DialogBuilder2 builder = new DialogBuilder2(spinner.getPopupContext());
        CharSequence sequence = (CharSequence) label;
        if (sequence != null) {
            ((AlertParams) builder.data).title = sequence;
        }
        // The spinner's current position starts out checked, and this object receives the clicks.
        builder.setSingleChoiceItems((ItemAdapter) adapter, spinner.getSelectedItemPosition(), this);
        AlertDialog2 alertDialog = builder.create();
        dialog = alertDialog;
        View view = alertDialog.delegate.listView;
        // Direction and alignment are applied to the dialog's list view after create and before
        // show.
        view.setTextDirection(direction);
        view.setTextAlignment(alignment);
        ((AlertDialog2) dialog).show();
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void setSelection(int position) {}

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final void setVerticalOffset(int offset) {}
}
