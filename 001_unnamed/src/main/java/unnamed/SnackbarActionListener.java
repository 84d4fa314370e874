/*
 * Wraps an action listener so that a click runs that listener and then dismisses the snackbar.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final ActionClickListener listener;

    public SnackbarActionListener(Snackbar snackbar2, ActionClickListener listener2) {
        super();
        this.snackbar = snackbar2;
        this.listener = listener2;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
        // Dismissal comes after the listener, so it happens only if the listener returns without
        // throwing.
        this.snackbar.dismiss();
    }
}
