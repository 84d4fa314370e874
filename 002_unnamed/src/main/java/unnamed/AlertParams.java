/*
 * Holds the settings for building an alert-style dialog: title, message, icon, header and custom
 * views, list items or an adapter with their choice state, and three buttons with their click
 * listeners. Every field except the context and inflater is public and mutable, so callers fill
 * them in before the dialog is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper context;
    public boolean cancelable;
    public boolean checkable;
    public final LayoutInflater inflater;
    public CharSequence message;
    public CharSequence title;
    public View headerView;
    public Drawable icon;
    public View customView;
    public CharSequence[] items;
    public ListAdapter adapter;
    /**
     * Starts at -1, which is outside any list position, so no item counts as checked until a
     * caller sets one.
     */
    public int checkedItem = -1;
    public boolean[] checkedItems;
    public boolean reverseOrder;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public ListFactory contentFactory;

    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        // Dialogs built from these params can be cancelled unless a caller clears this.
        this.cancelable = true;
        // The inflater comes from the themed context, so views inflated with it pick up that
        // theme; the cast requires the service to return a LayoutInflater.
        Object obj = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) obj;
    }
}
