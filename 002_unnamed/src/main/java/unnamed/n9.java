package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Progress dialog built on AlertDialog2 whose views exist only after onCreate inflates its layout.
 * Until then, the message, the indeterminate flag and the progress amounts are kept in fields.
 * onCreate inflates one of two layouts depending on a theme flag, installs it as the controller's
 * custom view and replays the stored values into the views. show does not open the dialog over an
 * inactive activity.
 */
public final class n9 extends AlertDialog2 {
    public int progress;
    public int secondaryProgress;
    public String message;
    public boolean indeterminate;
    public ProgressBar progressBar;
    public TextView messageView;

    /**
     * Right after construction progressBar is still null, so the message and indeterminate mode
     * are stored in fields and applied when show triggers onCreate. The completable flag controls
     * whether the dialog can be cancelled, and no cancel listener is set.
     */
    public static n9 createAndShow(Context context, String title, String message, boolean completable) {
        n9 dlg = new n9(context);
        dlg.setTitle(title);
        if (dlg.progressBar != null) {
            dlg.messageView.setText(message);
        } else {
            dlg.message = message;
        }
        if (dlg.progressBar != null) {
            dlg.progressBar.setIndeterminate(true);
        } else {
            dlg.indeterminate = true;
        }
        dlg.setCancelable(completable);
        dlg.setOnCancelListener(null);
        dlg.show();
        return dlg;
    }

    public n9(Context context) {
        super(context, 0);
        NumberFormat.getPercentInstance().setMaximumFractionDigits(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int layoutResId;
        Context context = getContext();
        int[] themeAttrs = ThemeAttrs.ATTRS;
        // The theme flag chooses between two layouts, and both are searched for the same two view
        // ids.
        boolean withTitle = ThemeAttrResolver.resolveBoolean(context.getTheme(), 2130969372, false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (withTitle) {
            layoutResId = 2131493321;
        } else {
            layoutResId = 2131493329;
        }
        View view = inflater.inflate(layoutResId, null);
        this.progressBar = (ProgressBar) view.findViewById(R.id.tr);
        this.messageView = (TextView) view.findViewById(R.id.te);
        AlertDialogController controller = this.controller;
        // The controller fields are set first, and super.onCreate runs last so that the base class
        // sees them.
        controller.customView = view;
        controller.showProgress = false;
        // Stored amounts are added to the bar rather than set, and only positive amounts are
        // replayed.
        if (this.progress > 0) {
            if (this.progressBar != null) {
                this.progressBar.incrementProgressBy(this.progress);
            } else {
                this.progress += this.progress;
            }
        }
        if (this.secondaryProgress > 0) {
            if (this.progressBar != null) {
                this.progressBar.incrementSecondaryProgressBy(this.secondaryProgress);
            } else {
                this.secondaryProgress += this.secondaryProgress;
            }
        }
        if (this.message != null) {
            if (this.progressBar != null) {
                this.messageView.setText(this.message);
            } else {
                this.message = this.message;
            }
        }
        if (this.progressBar != null) {
            this.progressBar.setIndeterminate(this.indeterminate);
        } else {
            this.indeterminate = this.indeterminate;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void show() {
        // A dialog whose context resolves to an inactive Activity is not shown and returns without
        // error.
        Context context = AndroidImpl.findActivity(getContext());
        if (context instanceof Activity && ActivityStates.isInactive(context)) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            // a failed show is ignored
        }
    }
}
